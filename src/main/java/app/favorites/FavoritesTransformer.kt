/*
 * Each call maps one InternalState snapshot to a FavoriteScreenState, and the result depends only
 * on the state passed in.
 */
package app.favorites

import app.favorites.state.FavoriteSalonRow
import app.favorites.state.FavoriteScreenState
import app.favorites.state.FavoritesAlert
import app.result.ErrorResult
import app.signin2.InternalState
import com.obrolio.android.core.model.webservices.result.Salon

/** Turns the favorites view model's internal state into what the screen shows. */
class FavoritesTransformer {
    fun transform(state: InternalState): FavoriteScreenState {
        // The unchecked cast checks nothing; a wrongly typed element fails only when map hands it
        // to FavoriteSalonRow.
        @Suppress("UNCHECKED_CAST")
        val salons = state.favoriteSalonsWithStatus.data as List<Salon>?
        val alert = when {
            state.showRemoveFailedAlert -> FavoritesAlert.REMOVE_FAILED
            state.showReorderFailedAlert -> FavoritesAlert.REORDER_FAILED
            else -> null
        }
        // Loading is also true while no salons have arrived without an error: data null and not
        // ErrorResult gives true even when isDataLoading is false.
        return FavoriteScreenState(
            alert,
            salons.orEmpty().map { FavoriteSalonRow(it, it.salonNumber in state.selectedSalonNumbers) },
            state.isDataLoading || (salons == null && state.favoriteSalonsWithStatus !is ErrorResult),
            state.isEditing,
            state.isReorderFavoritesLoading,
            state.isRemoveFavoritesLoading,
            state.favoriteSalonsWithStatus is ErrorResult,
        )
    }
}
