package app.checkin8

import com.obrolio.android.R
import app.analytics.source.SalonTab
import app.checkin5.CanceledCheckIn
import app.result.FailureResult
import app.result.Success
import app.signup.feature.CheckedInSalon
import kotlinx.coroutines.flow.update

// Cancels the current check-in. On success it shows a snackbar and logs the cancellation
// for the checked-in salon; on failure it switches the home state to the cancel error mode.
class CheckInStatusCollector(
    private val viewModel: HomeViewModel,
    private val salonState: HomeState,
) {
    /**
     * Sends the snackbar before the analytics call, and skips analytics when salon data is not a
     * CheckedInSalon or holds no salon.
     */
    suspend fun collect() {
        val c = viewModel.dataLayer.checkInDataLayer.cancelCheckIn()
        when (c) {
            is Success -> {
                // Inside this block, estimatedWaitTimeMinutes and guestCount are read from the
                // cancel result's value.
                with(c.value as CanceledCheckIn) {
                    viewModel.sendEffect(ShowSnackbar(R.string.checkin_canceled_snackbar))
                    (salonState.homeSalons.data as? CheckedInSalon)
                        ?.checkedInSalon
                        ?.let { salon ->
                            viewModel.analyticsService.logCancelledCheckin(
                                estimatedWaitTimeMinutes,
                                guestCount,
                                salon,
                                SalonTab.HOME,
                            )
                        }
                }
            }
            is FailureResult -> {
                // update applies the copy atomically, so other fields changed in the meantime are
                // kept.
                viewModel.mutableState.update { currentState ->
                    currentState.copy(
                        alert = CheckInError.CANCEL_CHECK_IN_ERROR,
                    )
                }
            }
        }
    }
}
