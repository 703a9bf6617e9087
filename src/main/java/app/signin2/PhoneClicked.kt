/*
 * Personal-info event carrying the phone number that was clicked.
 */
package app.signin2

data class PhoneClicked(
  val phoneNumber: String,
) : PersonalInfoEvent()
