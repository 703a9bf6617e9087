/*
 * UI event delivering a possibly null check-in result to the screen.
 */
package app.checkin8

import app.checkin5.CheckInResult

internal data class OnCheckInResultReceived2(val checkInResult: CheckInResult?) :
    UiEvent2() {
    override fun toString(): String {
        return "OnCheckInResultReceived(checkInResult=$checkInResult)"
    }
}
