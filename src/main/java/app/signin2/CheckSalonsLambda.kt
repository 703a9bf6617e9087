/*
 * Sends the selected salon numbers to the account data layer and reports whether the call returned
 * Success, as a reorder result event.
 */
package app.signin2

import app.result.Success

internal class CheckSalonsLambda(
	private val viewModel: FavoritesViewModel,
	private val salonNumbers: ArrayList<String?>
) {
	suspend operator fun invoke(): FavoriteSalonsReorderResultReceived {
		val saveReceived = viewModel.dataLayer.accountDataLayer.loadSalons(salonNumbers) is Success<*>
		return FavoriteSalonsReorderResultReceived(saveReceived)
	}
}
