package app.profile

import app.home.model.Favorite
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.signup.feature.FavoriteState
import di.ResultFactory
import userprofile.Favorites
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import java.util.ArrayList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Saves the filtered favorites, then moves FAVORITING entries to JUST_ADDED and drops UNFAVORITING
 * ones; any failure clears pending favorites.
 */
private suspend fun UserProfileRepository.updateFavorites(
    favorites: ArrayList<FavoriteWithState>
): Result {

    // Keeps every entry except NOT_FAVORITED and UNFAVORITING, so pending FAVORITING entries are
    // sent along with settled ones.
    val noLongerFavorites =
        favorites.filter { it.state != FavoriteState.NOT_FAVORITED && it.state != FavoriteState.UNFAVORITING }

    val noLongerFavoritesMapped = Favorites(favoritesList = noLongerFavorites.map {
        Favorite(
            salonNumber = it.salonNumber,
            order = it.order
        )
    })

    val result = webServicesDataLayer.submitFeedback(noLongerFavoritesMapped)

    when (result) {
        is Success -> {

            val profile = result.value

            // No profile retrieved
            if (profile == null) {
                // A null profile counts as a failed save, so pending states are cleared before
                // returning the failure.
                clearPendingFavorites()

                return ResultFactory.failure(IllegalStateException("Profile returned from API is null."))
            }

            val newSaves = arrayListOf<FavoriteWithState>()

            // Update pending favs to just added.
            val cleanedFavorites = favoritesState.value.mapNotNull { favoriteWithState ->
                when (favoriteWithState.state) {
                    // Each FAVORITING entry becomes JUST_ADDED and is collected for a follow-up
                    // job; UNFAVORITING entries are removed.
                    FavoriteState.FAVORITING -> {
                        favoriteWithState.copy(
                            state = FavoriteState.JUST_ADDED
                        ).also {
                            newSaves.add(it)
                        }
                    }
                    FavoriteState.UNFAVORITING -> null
                    else -> favoriteWithState
                }
            }
            favoritesState.value = cleanedFavorites

            if (newSaves.isNotEmpty()) {
                // One job per newly added favorite, keyed by salon number.
                newSaves.forEach { favorite ->
                    pendingJobs[favorite.salonNumber] = flow { emit(Unit) }
                        .onEach { finishJustAdded(favorite) }
                        .launchIn(coroutineScope)
                }
            }

            setProfile(profile)

            return Success(profile)
        }
        is FailureResult -> {
            clearPendingFavorites()

            return result
        }
    }
}
