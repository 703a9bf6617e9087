/*
 * Removes the salon in internal state from the user's favorites through the account data layer,
 * keyed by its salon number. On success it logs the removal to analytics with the salon's name and
 * number. On failure it emits ShowFavoriteError with a string resource. It never changes state
 * itself.
 */
package app.checkin8

import app.result.FailureResult
import app.result.Success
import home.SalonDetailsViewModel
import home.ShowFavoriteError
import com.obrolio.android.core.ui.util.ResText

internal class SalonContactLoader(private val viewModel: SalonDetailsViewModel) {
    suspend operator fun invoke() {
        when (
            val result = viewModel.dataLayer.accountDataLayer.removeFavorite(
                viewModel.mutableInternalState.value.salon.salonNumber,
            )
        ) {
            is Success -> {
                // Name and number are read again after the call returns, so they reflect state at
                // that moment.
                viewModel.analytics.logRemovedFavoriteSalon(
                    viewModel.mutableInternalState.value.salon.salonName,
                    viewModel.mutableInternalState.value.salon.salonNumber,
                )
            }
            is FailureResult -> {
                viewModel.emitEvent(
                    ShowFavoriteError(
                        ResText(2131951879),
                    ),
                )
            }
        }
    }
}
