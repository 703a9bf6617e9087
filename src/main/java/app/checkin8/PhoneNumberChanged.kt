/*
 * Form event carrying the current text of the phone number input.
 */
package app.checkin8

internal data class PhoneNumberChanged(
    val text: String,
) : FormEvent() {
    override fun toString(): String = "PhoneNumberInputTextChanged(text=$text)"
}
