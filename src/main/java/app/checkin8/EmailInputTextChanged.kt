/*
 * Form event carrying the new email input text after a change.
 */
package app.checkin8

data class EmailInputTextChanged(val text: String) : FormEvent()
