/*
 * Carries out one search action against a SearchViewModel. Salon clicks and check-in prompts
 * become one-off events tagged with the screen's source, check-in problems add alerts to the UI
 * state, and a confirmed check-in starts a salon fetch. Each instance wraps one action; invoke
 * reads and writes the view model's uiState directly, then suspends before returning.
 */
package app.salon.search

import androidx.lifecycle.viewModelScope
import app.analytics.SalonSelectedSource
import com.obrolio.android.core.model.analytics.SearchSource
import kotlinx.coroutines.delay

internal class ActionEffect(
    private val viewModel: SearchViewModel,
    private val action: SearchEvent,
) {

    suspend operator fun invoke() {
        val state = viewModel.uiState
        when (action) {
            is SalonEventBase -> {
                // The source is read from saved state under "source"; when nothing is stored
                // there, NAVIGATION is used.
                val searchSource =
                    viewModel.savedStateHandle["source"] as SearchSource? ?: SearchSource.NAVIGATION

                // The inner when has no else, so every SalonEventBase subtype needs its own branch
                // for this to compile.
                viewModel.sendEvent(
                    SearchByCardClick(
                        listPosition = action.listPosition,
                        salon = action.salon,
                        salonSelectedSource = when (action) {
                            is ByFocusCard -> SalonSelectedSource.FocusedSalonSource(
                                searchSource
                            )
                            is ByListItem -> SalonSelectedSource.SalonListSource(searchSource)
                            is ByMapMarker -> SalonSelectedSource.SalonMapSource(searchSource)
                        },
                    )
                )
            }
            is ShowCheckInClicked -> {
                val searchSource =
                    viewModel.savedStateHandle["source"] as SearchSource? ?: SearchSource.NAVIGATION

                viewModel.sendEvent(ShowCheckIn(salon = action.salon, source = searchSource))
            }
            is CheckInClicked -> {
                viewModel.cancelCheckIn()
                // State is read after cancelCheckIn has run; a fetch is launched only when the
                // current check-in result still carries a salon.
                state.value.checkInResult?.salon?.let {
                    viewModel.launchFetchSalon(viewModel.viewModelScope, FetchSalonSuspend(viewModel, it))
                }
            }
            is CancelCheckIn -> state.value = state.value.copy(
                alerts = state.value.alerts + CheckInAction.CANCEL_CHECK_IN
            )
            is CheckInDown -> {
                state.value = state.value.copy(
                    alerts = state.value.alerts + CheckInAction.CHECK_IN_DOWN
                )
            }
            is IcsNetCheckIn -> {
                state.value = state.value.copy(
                    alerts = state.value.alerts + CheckInAction.ICS_NET_CHECK_IN
                )
            }
            is OnSortOrderClicked -> viewModel.sendEvent(
                ShowSortBottomSheet(state.value.sortState.searchSortOrder)
            )
            else -> Unit
        }

        // Runs after every branch, unhandled actions included, so each invoke takes at least 500
        // ms.
        delay(500)
    }
}
