/*
 * UI event delivering a profile result, which may be null.
 */
package app.checkin8

import app.home.model.ProfileResult

internal data class OnProfileResultReceived(val profileResult: ProfileResult?) : UiEvent2()
