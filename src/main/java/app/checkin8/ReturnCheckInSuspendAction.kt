/*
 * Awaits a deferred check-in result for a returning check-in. A failure is logged and shown as an
 * error dialog. Success and null both skip to the final animation, and only success then sends
 * CheckInCompleted.
 */
package app.checkin8

import app.checkin5.CheckInResult
import app.text.StringText
import logging.AppLogger
import app.result.FailureResult
import app.result.Result
import app.result.Success
import kotlinx.coroutines.Deferred

internal class ReturnCheckInSuspendAction(
    private val checkInRepository: Deferred<Result<CheckInResult>?>,
    private val viewModel: CheckInViewModel2,
) {
    suspend operator fun invoke() {
        when (val result = checkInRepository.await()) {
            is FailureResult -> {
                AppLogger.logger.logInfo("Error in Check In: ${result.throwable.message}")

                // Falls back to the exception's text when the failure has no message.
                viewModel.sendValue(
                    DisplayErrorDialog(
                        message = StringText(result.throwable.message ?: result.throwable.toString()),
                    ),
                )
            }
            is Success -> {
                viewModel.skipToFinalAnimation()
                // isNewCheckIn comes from the view model's reminderActive flag, not from a
                // constructor argument.
                viewModel.sendSuspend(
                    CheckInCompleted(
                        isNewCheckIn = viewModel.reminderActive,
                    ),
                )
            }
            // A null result skips the animation but sends no completion event.
            null -> viewModel.skipToFinalAnimation()
        }.exhaustive
    }
}
