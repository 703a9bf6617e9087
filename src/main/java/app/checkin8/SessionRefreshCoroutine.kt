/*
 * Asks the salon data layer to refresh; nothing else happens.
 */
package app.checkin8

class SessionRefreshCoroutine(
    private val viewModel: HomeViewModel,
) {
    suspend fun refresh() {
        viewModel.dataLayer.salonDataLayer.refresh()
    }
}
