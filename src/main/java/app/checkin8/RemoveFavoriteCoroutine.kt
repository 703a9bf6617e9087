/*
 * Asks the account data layer to remove a favorite by salon number. Success logs the removal with
 * the name and number of the salon in the click event; failure sets a remove-favorite error alert
 * in the view model state.
 */
package app.checkin8

import app.home.model.ProfileResult
import app.result.Result
import app.result.FailureResult
import app.result.Success
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.removeFavoriteCoroutine(
    favoriteSalonNumber: String,
    event: AddToFavoritesClick,
) {
    when (
        val removeFavoriteResponse: Result<*> =
            dataLayer.accountDataLayer.removeFavorite(favoriteSalonNumber)
    ) {

        is Success -> analyticsService.logRemovedFavoriteSalon(
            salonName = event.salon.salonName,
            salonNumber = event.salon.salonNumber
        )

        is FailureResult -> mutableState.update {
            it.copy(alert = CheckInError.REMOVE_FAVORITE_ERROR)
        }
    }
}
