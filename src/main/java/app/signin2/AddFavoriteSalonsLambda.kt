/*
 * Sends the selected salon numbers to the account data layer and turns the outcome into a
 * FavoriteSalonsRemoved event. Only a Success result logs analytics and reports true.
 */
package app.signin2

import app.analytics.firebase.FirebaseAnalyticsTracker
import app.result.FailureResult
import app.result.Success
import com.obrolio.android.core.model.webservices.result.Salon

internal class AddFavoriteSalonsLambda(
	private val viewModel: FavoritesViewModel,
	private val salonNumbers: ArrayList<String?>,
	private val salons: ArrayList<Salon>
) {
	suspend operator fun invoke(): FavoriteSalonsRemoved {
		when (val result = viewModel.dataLayer.accountDataLayer.loadSalons(salonNumbers)) {
			is FailureResult<*> -> return FavoriteSalonsRemoved(false)
			is Success<*> -> {
				// Logs one analytics entry per salon, by name and number. An empty list logs
				// nothing but still reports true.
				for (salon in salons) {
					(viewModel.analyticsService as FirebaseAnalyticsTracker).logRemovedFavoriteSalon(
						salon.salonName,
						salon.salonNumber
					)
				}
				return FavoriteSalonsRemoved(true)
			}
		}
	}
}
