/*
 * Form event carrying the current text of the last name input.
 */
package app.checkin8

internal data class LastNameChanged(
    val text: String,
) : FormEvent() {
    override fun toString(): String = "LastNameInputTextChanged(text=$text)"
}
