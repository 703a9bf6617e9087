/*
 * State event carrying the current raw text of the phone number field.
 */
package app.checkin8

internal data class PhoneNumberTextChanged(val data: String) : StateEvent()
