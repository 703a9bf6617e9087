/*
 * Cancels the current check-in through the check-in data layer and reports the outcome as an
 * event. On success it emits CheckInCancelled before logging the cancellation, with wait time,
 * guest count, salon and the details tab. On failure it emits only CancelCheckInFailed.
 */
package app.checkin8

import app.analytics.source.SalonTab
import app.result.FailureResult
import app.checkin5.CanceledCheckIn
import home.CancelCheckInFailed
import home.CheckInCancelled
import app.result.Success
import home.SalonDetailsViewModel

internal class SalonDetailsLoader(private val viewModel: SalonDetailsViewModel) {
    suspend operator fun invoke() {
        when (val result = viewModel.dataLayer.checkInDataLayer.cancelCheckIn()) {
            is Success -> {
                // The success value must be a CanceledCheckIn, or this cast throws
                // ClassCastException.
                val canceledCheckIn = result.value as CanceledCheckIn
                viewModel.emitEvent(CheckInCancelled)
                viewModel.analytics.logCancelledCheckin(
                    canceledCheckIn.estimatedWaitTimeMinutes,
                    canceledCheckIn.guestCount,
                    viewModel.mutableInternalState.value.salon,
                    SalonTab.DETAILS,
                )
            }
            is FailureResult -> {
                viewModel.emitEvent(CancelCheckInFailed)
            }
        }
    }
}
