package app.signin2

/**
 * Profile-edit event to open first-name editing with the current value.
 */
data class ShowEditFirstName(
  val firstName: String,
) : ProfileEditEvent()
