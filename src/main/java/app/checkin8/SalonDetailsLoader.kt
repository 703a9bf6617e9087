package app.checkin8

import app.analytics.source.SalonTab
import app.result.FailureResult
import app.result.Success

internal class SalonDetailsLoader(private val viewModel: SalonDetailsViewModel) {
    suspend operator fun invoke() {
        // The effect goes out before logging, so the UI hears of the cancellation even if the
        // analytics call throws.
        when (val result = viewModel.checkIn.checkInDataLayer.cancelCheckIn()) {
            is Success -> {
                val canceledCheckIn = result.value
                viewModel.sendEffect(CheckInCancelled)
                viewModel.analytics.logCancelledCheckin(
                    canceledCheckIn.estimatedWaitTimeMinutes,
                    canceledCheckIn.guestCount,
                    viewModel.state.value.salon,
                    SalonTab.DETAILS,
                )
            }
            is FailureResult -> {
                // Failures log nothing and only send the error effect.
                viewModel.sendEffect(CancelCheckInError)
            }
        }
    }
}
