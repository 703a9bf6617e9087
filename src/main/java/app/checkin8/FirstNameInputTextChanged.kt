/*
 * Form event carrying the new text of the first-name input.
 */
package app.checkin8

data class FirstNameInputTextChanged(val text: String) : FormEvent()
