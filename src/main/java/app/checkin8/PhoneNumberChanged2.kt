/*
 * Form event carrying the new phone number text, printed without the 2.
 */
package app.checkin8

internal data class PhoneNumberChanged2(val phoneNumber: String) : FormEvent2() {
    override fun toString(): String {
        return "PhoneNumberChanged(phoneNumber=$phoneNumber)"
    }
}
