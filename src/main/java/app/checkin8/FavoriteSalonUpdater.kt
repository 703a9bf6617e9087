/*
 * Adds the salon held in the view model's internal state to the account favorites, then logs it to
 * analytics or emits a favorite error event.
 */
package app.checkin8

import com.obrolio.android.R
import app.result.Success
import home.SalonDetailsViewModel
import home.ShowFavoriteError
import app.result.FailureResult
import com.obrolio.android.core.ui.util.ResText

// Saves the current salon as the favorite salon, logging it to analytics on success
// and showing an error on failure.
class FavoriteSalonUpdater(
    private val viewModel: SalonDetailsViewModel,
) {
    suspend fun update() {
        // The salon number is read when the call starts, so the internal state must already hold
        // the salon.
        when (
            val c =
                viewModel.dataLayer.accountDataLayer.addFavorite(
                    viewModel.mutableInternalState.value.salon.salonNumber,
                )
        ) {
            is Success -> {
                with(c.value) {
                    // Salon and source are read again after the suspending call, so they reflect
                    // the state at that point.
                    viewModel.analytics.logAddedFavoriteSalon(
                        salon = viewModel.mutableInternalState.value.salon,
                        source = viewModel.mutableInternalState.value.source.favoriteSource,
                    )
                }
            }
            is FailureResult -> {
                viewModel.emitEvent(
                    ShowFavoriteError(ResText(R.string.favorite_save_failed)),
                )
            }
        }
    }
}
