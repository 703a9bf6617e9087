/*
 * Holds the chosen search sort order in saved state and mirrors it into sortState as a pair of
 * flags. A user click updates the order and also emits an OnSearchSortOrderSelected event.
 * OnViewCreated only restores the order. The mirroring runs in the given scope, so sortState
 * follows the stored order only while that scope is active.
 */
package app.salon.search

import app.store.StateHolderBase
import app.support2.TaggedHolder as SavedState
import featureflags.FeatureFlagManager as ViewModelSupport
import com.obrolio.android.core.model.search.SearchSortOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

internal class SearchSortViewModel(
    scope: CoroutineScope,
    actions: Yc.y_2<SortAction>,
    sortState: MutableStateFlow<SortOrderFlags>,
    events: Yc.k<Any?>,
    savedStateHandle: SavedState,
    support: ViewModelSupport,
) : StateHolderBase(
    scope,
    actions,
    sortState,
    events,
    savedStateHandle,
    support,
) {

    // Defaults to sorting by distance when nothing has been saved yet.
    private val mutableSelectedSortFlow: MutableStateFlow<SearchSortOrder> by savedStateHandle.stateIn(
        SearchSortOrder.DISTANCE,
    )

    /**
     * Because the source is a StateFlow, the current order is mapped as soon as collection starts.
     * DISTANCE gives (true, false), ESTIMATED_WAIT_TIME gives (false, true), and any other order
     * gives (false, false).
     */
    init {
        mutableSelectedSortFlow
            .map { selectedSort ->
                SortOrderFlags(selectedSort == SearchSortOrder.DISTANCE, selectedSort == SearchSortOrder.ESTIMATED_WAIT_TIME)
            }
            .onEach { selectedState -> sortState.value = selectedState }
            .launchIn(scope)
    }

    /**
     * OnViewCreated only syncs the stored order without emitting; only a user selection produces an
     * OnSearchSortOrderSelected.
     */
    override fun handleAction(action: Any) {
        // Actions of any other type are ignored.
        when (action) {
            is OnSortOrderClicked -> {
                // Clicking the order that is already selected leaves the StateFlow unchanged, so
                // the flags are not recomputed, but the event is still emitted.
                mutableSelectedSortFlow.value = action.searchSortOrder
                emitEvent(OnSearchSortOrderSelected(action.searchSortOrder))
            }
            is OnViewCreated -> mutableSelectedSortFlow.value = action.searchSortOrder
        }
    }
}
