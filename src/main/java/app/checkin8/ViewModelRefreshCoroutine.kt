/*
 * Asks the check-in data layer to refresh after a delay.
 */
package app.checkin8

class ViewModelRefreshCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend fun refresh() {
        viewModel.dataLayer.checkInDataLayer.refreshAfterDelay()
    }
}
