/*
 * Profile-edit event to open address editing; the address may be null.
 */
package app.signin2

import app.home.model.ProfileAddress

data class ShowEditAddress(
  val address: ProfileAddress?,
) : ProfileEditEvent()
