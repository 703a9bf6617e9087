/*
 * Profile-edit event to open email editing with the current email.
 */
package app.signin2

data class ShowEditEmail(
  val email: String,
) : ProfileEditEvent()
