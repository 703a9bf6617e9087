/*
 * Personal-info event carrying the clicked last name and whether it is editable.
 */
package app.signin2

data class LastNameClicked(
  val lastName: String,
  val isEditable: Boolean,
) : PersonalInfoEvent()
