/*
 * Screen event carrying the clicked phone number as a string.
 */
package app.checkin8

data class PhoneNumberClick(val phoneNumber: String) : ScreenEvent()
