/*
 * Asks the account data layer to add a salon to favorites. Success logs the add with a source
 * taken from stored check-in data; failure puts an add-favorite error alert into the view model
 * state.
 */
package app.checkin8

import app.home.model.ProfileResult
import app.result.Result
import app.result.FailureResult
import app.result.Success
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.addFavoriteCoroutine(salon: Salon) {
    when (
        val addFavoriteResponse: Result<*> =
            dataLayer.accountDataLayer.addFavorite(salon.salonNumber)
    ) {
        is Success -> {
            obroLioPreferences.run {
                // An active check-in wins; otherwise a recent check-in at this same salon gives
                // RECENT, and anything else gives CLOSEST.
                val calculatedSource = when {
                    checkInStatus != null -> FavoriteSource.CHECKED_IN
                    recentCheckIn?.salonNumber == salon.salonNumber -> FavoriteSource.RECENT

                    else -> FavoriteSource.CLOSEST
                }

                analyticsService.logAddedFavoriteSalon(salon, calculatedSource)
            }
        }

        is FailureResult -> mutableState.update {
            it.copy(alert = CheckInError.ADD_FAVORITE_ERROR)
        }
    }
}
