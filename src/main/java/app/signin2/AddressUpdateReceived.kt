package app.signin2

import app.profile.UserProfile
import app.result.Result

/**
 * Carries either the updated profile or the failure from the address update.
 */
data class AddressUpdateReceived(val result: Result<UserProfile, Failure>) : ViewEvent()
