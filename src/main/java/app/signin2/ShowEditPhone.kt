package app.signin2

/**
 * Profile-edit event to open phone editing with the current number.
 */
data class ShowEditPhone(
  val phone: String,
) : ProfileEditEvent()
