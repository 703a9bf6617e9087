/*
 * Subscribes to the current check-in through the check-in data layer and logs only the outcome,
 * changing no state.
 */
package app.checkin8

import logging.AppLogger
import app.result.FailureResult
import app.result.Success

// Updates the current check-in status and logs whether it succeeded.
class CheckInStatusUpdater(
    private val viewModel: HomeViewModel,
) {
    suspend fun update() {
        // The success payload is never read; only the result type picks the log line.
        when (val c = viewModel.dataLayer.checkInDataLayer.subscribeToCheckIn()) {
            is Success -> {
                with(c.value) {
                    AppLogger.Default.info("Successfully updated check-in status.")
                }
            }
            is FailureResult -> {
                AppLogger.Default.warn("Unable to update check-in status.")
            }
        }
    }
}
