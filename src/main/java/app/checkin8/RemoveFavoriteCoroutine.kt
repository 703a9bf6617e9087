package app.checkin8

import app.home.model.ProfileResult
import app.result.CallResponse
import app.result.FailureResult
import app.result.Success
import kotlinx.coroutines.flow.update

/**
 * The logged salon name and number come from the click event, not from favoriteSalonNumber.
 */
internal suspend fun HomeViewModel.removeFavoriteCoroutine(
    favoriteSalonNumber: String,
    event: HomeScreenEvents.AddToFavoritesClick,
) {
    when (
        val removeFavoriteResponse: CallResponse<ProfileResult> =
            dataLayer.accountDataLayer.removeFavorite(favoriteSalonNumber)
    ) {

        is Success -> analyticsService.logRemovedFavoriteSalon(
            salonName = event.salon.salonName,
            salonNumber = event.salon.salonNumber
        )

        is FailureResult -> _state.update {
            // Only failure changes state, flagging the removal error.
            it.copy(homeStatus = CheckInMode.REMOVE_FAVORITE_ERROR)
        }
    }
}
