/*
 * Delegates a refresh to the view model's checkInHandler and returns whatever handleRequest
 * returns.
 */
package app.checkin8

internal class SuspendRefreshAction(private val viewModel: CheckInViewModel2) {
    suspend operator fun invoke() = viewModel.checkInHandler.handleRequest()
}
