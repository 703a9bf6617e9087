/*
 * Personal info event carrying the clicked first name and whether it may be edited.
 */
package app.signin2

data class FirstNameClicked(
	val firstName: String,
	val isEditable: Boolean
) : PersonalInfoEvent()
