package app.signin2

/**
 * Profile-edit event to open last-name editing with the current value.
 */
data class ShowEditLastName(
  val lastName: String,
) : ProfileEditEvent()
