/*
 * Holds the current check-in step together with the check-in type state as one immutable value.
 */
package app.checkin8

import app.checkin.ui2.OnlineStateCheckIn
import common.CheckInTypeState

internal data class CheckInProgressState2(
    val checkInProgress: CheckInProgressState,
    val checkInTypeState: CheckInTypeState
) {
    /**
     * Logs under the name CheckInProgressState, without the trailing 2.
     */
    override fun toString(): String {
        return "CheckInProgressState(checkInProgress=$checkInProgress, checkInTypeState=$checkInTypeState)"
    }

    companion object {
        val initialState = CheckInProgressState2(CheckInProgressState.STEP_1, OnlineStateCheckIn.INSTANCE)
    }
}
