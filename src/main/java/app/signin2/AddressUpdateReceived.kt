/*
 * View event wrapping the profile result of an address update.
 */
package app.signin2

import app.home.model.ProfileResult
import app.result.Result

data class AddressUpdateReceived(val result: Result<ProfileResult>) : ViewEvent()
