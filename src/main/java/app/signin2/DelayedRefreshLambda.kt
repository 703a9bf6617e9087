/*
 * Suspends for one second, then asks the view model's data layer to refresh its data.
 */
package app.signin2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedRefreshLambda(private val viewModel: FavoritesViewModel) {
	suspend operator fun invoke(scope: CoroutineScope) {
		delay(1000L)
		viewModel.dataLayer.refreshData()
	}
}
