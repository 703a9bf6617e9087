/*
 * Personal info event carrying the clicked email and whether it may be edited.
 */
package app.signin2

data class EmailClicked(val email: String, val isEditable: Boolean) : PersonalInfoEvent()
