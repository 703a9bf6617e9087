/*
 * Wraps the current CheckInStep; BEGIN_CHECK_IN_STATE is the shared instance at BEGIN_CHECK_IN.
 */
package app.checkin8

internal data class LegacyCheckInProgressState(
    val checkInProgress: CheckInStep,
) {

    companion object {
        val BEGIN_CHECK_IN_STATE = LegacyCheckInProgressState(
            checkInProgress = CheckInStep.BEGIN_CHECK_IN,
        )
    }
}
