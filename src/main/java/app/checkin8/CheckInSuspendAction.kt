/*
 * Awaits a deferred check-in result and turns it into view-model updates. A failure is logged and
 * shown as an error dialog. A success stores the result, moves progress to STEP_2 and then sends
 * CheckInCompleted. A null result only advances progress.
 */
package app.checkin8

import app.checkin5.CheckInResult
import app.text.StringText
import logging.AppLogger
import app.result.FailureResult
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update

internal class CheckInSuspendAction(
    private val checkInRepository: Deferred<Result<CheckInResult>?>,
    private val viewModel: CheckInViewModel2,
    private val isNewCheckIn: Boolean,
) {
    suspend operator fun invoke() {
        // await suspends until the deferred check-in work finishes.
        when (val result = checkInRepository.await()) {
            is FailureResult -> {
                AppLogger.logger.logInfo("Error in Check In: ${result.throwable.message}")

                // When the throwable has no message, its string form is shown instead.
                viewModel.sendValue(
                    DisplayErrorDialog(
                        message = StringText(result.throwable.message ?: result.throwable.toString()),
                    ),
                )
            }
            is Success -> {
                val checkInResult = result.value
                // The state update runs before CheckInCompleted is sent, so the stored result is
                // already in place when the event goes out.
                viewModel.mutableInternalState.update {
                    it.copy(
                        checkInProgress = CheckInProgressState.STEP_2,
                        checkInResult = checkInResult,
                    )
                }
                viewModel.sendSuspend(
                    CheckInCompleted(
                        isNewCheckIn = isNewCheckIn,
                    ),
                )
            }
            // A null result still moves progress to STEP_2, but it sends no completion event and
            // leaves checkInResult unchanged.
            null -> viewModel.mutableInternalState.update {
                it.copy(checkInProgress = CheckInProgressState.STEP_2)
            }
        }.exhaustive
    }
}
