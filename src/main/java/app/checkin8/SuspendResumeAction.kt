package app.checkin8

class SuspendResumeAction(
    private val viewModel: CheckInViewModel2,
) {
    /**
     * Suspending to match SuspendRefreshAction, though the body does no suspending work.
     */
    suspend operator fun invoke(): Any? {
        // Only the handler is read; there is no result.
        viewModel.checkInHandler
        return null
    }
}
