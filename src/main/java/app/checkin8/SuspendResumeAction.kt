package app.checkin8

import app.checkin5.CheckInResult
import app.result.Result

internal class SuspendResumeAction(
    private val viewModel: CheckInViewModel2,
) {
    /**
     * Suspending to match SuspendRefreshAction, though the body does no suspending work.
     */
    suspend operator fun invoke(): Result<CheckInResult>? {
        // Only the handler is read; there is no result.
        viewModel.checkInHandler
        return null
    }
}
