/*
 * Sends a filtered list of favorites to the web services layer and then reconciles the shared
 * favoritesState with the result. On success, pending additions become JUST_ADDED, pending
 * removals are dropped, and each new addition gets a one-shot job in pendingJobs that later
 * settles it to FAVORITED. If the call fails or the profile comes back null, clearPendingFavorites
 * runs and a FailureResult is returned. The profile is set only after a non-null success.
 */
package app.profile

import app.home.model.Favorite
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.signup.feature.FavoriteState
import app.home.model.ProfileResult
import userprofile.Favorites
import com.obrolio.android.core.model.preferences.profile.FavoriteWithState
import java.util.ArrayList
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal suspend fun UserProfileRepository.updateFavorites(
    favorites: ArrayList<FavoriteWithState>
): Result<ProfileResult> {

    // This keeps every entry whose state is neither NOT_FAVORITED nor UNFAVORITING. For example,
    // FAVORITING and FAVORITED entries are sent, while an UNFAVORITING entry is left out.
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
                UserProfileRepository.clearPendingFavorites(this)

                return FailureResult(IllegalStateException("Profile returned from API is null."))
            }

            val newSaves = arrayListOf<FavoriteWithState>()

            // Update pending favs to just added.
            val cleanedFavorites = favoritesState.value.mapNotNull { favoriteWithState ->
                when (favoriteWithState.state) {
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

            // Each job emits a single value, runs finishJustAdded for that favorite and then
            // completes. The returned Job is stored under the favorite's salon number.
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
            UserProfileRepository.clearPendingFavorites(this)

            return result
        }
    }
}

/**
 * Ends a favorite's just-added state: it becomes a settled favorite and its job is dropped.
 */
private fun UserProfileRepository.finishJustAdded(favorite: FavoriteWithState) {
    pendingJobs.remove(favorite.salonNumber)
    favoritesState.value = UserProfileRepository.upsertFavorite(
        favoritesState.value,
        favorite.salonNumber,
        FavoriteState.FAVORITED
    )
}
