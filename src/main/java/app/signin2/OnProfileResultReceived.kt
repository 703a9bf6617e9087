/*
 * Base event carrying a profile result, which may be null when none is available.
 */
package app.signin2

import app.home.model.ProfileResult

data class OnProfileResultReceived(val profileResult: ProfileResult?) : SalonBaseEvent()
