/*
 * Builds the search screen's view state and its one-off effects from SalonSearchViewModel's
 * internal state. transform starts from SearchState.INITIAL and overrides each field it derives
 * from the current state: alert, filter chips, results, map markers, type-ahead list, query, sort
 * order and the check-in-down flag. eventFor maps an incoming action to at most one effect,
 * returning null for any action it does not handle. The searchSource given at construction is
 * stamped on the check-in effect and on every analytics source for opening salon details.
 */
package app.salon.search.transform

import app.analytics.source.SalonListSource
import app.analytics.source.SalonMapFocusedSource
import app.analytics.source.SalonMapSource
import app.salon.search.ByFocusCard
import app.salon.search.ByListItem
import app.salon.search.ByMapMarker
import app.salon.search.CallSalon
import app.salon.search.CallSalonClicked
import app.salon.search.CheckInAction
import app.salon.search.CheckInClicked
import app.salon.search.CheckInEventBase
import app.salon.search.CheckInProgress
import app.salon.search.CheckInUiState
import app.salon.search.DirectionsClicked
import app.salon.search.InternalState
import app.salon.search.OpenDirections
import app.salon.search.SalonDetailsClicked
import app.salon.search.SalonFocused2
import app.salon.search.SalonSearchViewState
import app.salon.search.SearchEvent
import app.salon.search.SearchState
import app.salon.search.ShowCheckIn
import app.salon.search.ShowCheckInEvent
import app.salon.search.ShowSalonDetails
import app.salon.search.ShowSortBottomSheet
import app.salon.search.SortOrderClicked
import app.search.SalonFilterType
import app.search2.FavoriteFilter
import app.search2.LoadedChips
import app.search2.OpenNowFilter
import app.search2.RecentlyVisitedFilter
import app.salon.search.valueOrNull
import app.parcel2.PermissionStatus
import app.search2.Loaded
import app.search2.RequiresPermissionState
import app.search2.RequiresServicesState
import app.search2.TypeAheadListState
import com.obrolio.android.core.model.analytics.SearchSource

/**
 * Turns SalonSearchViewModel's internal state into what the search screen draws, and a tapped
 * action into the one-off effect it leads to.
 */
class SalonSearchTransformer(private val searchSource: SearchSource = SearchSource.NAVIGATION) {

    /** The view state for the current internal state; previous is the one drawn before. */
    internal fun transform(previous: InternalState, current: InternalState): SalonSearchViewState {
        // Null when the search has produced no result data yet; the list and the map then both
        // fall back to an empty list below.
        val salons = current.salonSearchState.results.valueOrNull()
        val focused = current.focusedSalonState
        val focusedSalonIndex = if (focused is SalonFocused2) {
            // indexOfFirst gives -1 when no result has that number, and takeIf turns that into
            // null. For example, with results [A, B, C], focusing B gives 1, while focusing D
            // gives null and no card is focused.
            salons?.indexOfFirst { it.salon.salonNumber == focused.salonNumber }?.takeIf { it >= 0 }
        } else {
            // Unfocused and NoSelection never give a focused index.
            null
        }
        // The map treats only Granted as having permission; ServicesMissing counts as no
        // permission too.
        val hasLocationPermissions = current.locationPermissions == PermissionStatus.Granted
        // Any field not set in this copy keeps SearchState.INITIAL's value. Each filter chip is
        // marked selected only when the search's filterType is that filter, so at most one chip is
        // on.
        return SearchState.INITIAL.copy(
            alertState = when (current.locationPermissions) {
                // Having permission shows no alert. Missing location services and a missing or
                // denied permission each show their own alert.
                PermissionStatus.Granted -> null
                PermissionStatus.ServicesMissing -> RequiresServicesState
                PermissionStatus.PermissionsMissingOrDenied -> RequiresPermissionState
            },
            chipsState = current.salonSearchState.filterType.let { filter ->
                LoadedChips(
                    setOf(
                        FavoriteFilter(filter == SalonFilterType.FAVORITE),
                        RecentlyVisitedFilter(filter == SalonFilterType.RECENTLY_VISITED),
                        OpenNowFilter(filter == SalonFilterType.OPEN_NOW),
                    ),
                    shouldAnimateChanges = false,
                )
            },
            focusedSalonIndex = focusedSalonIndex,
            resultsState = Loaded(salons.orEmpty()),
            searchMapState = SearchState.INITIAL.searchMapState.copy(
                hasLocationPermissions = hasLocationPermissions,
                mapMarkers = salons.orEmpty(),
                shouldShowSearchThisAreaButton = current.shouldShowSearchThisAreaButton,
            ),
            typeAheadListState = TypeAheadListState(current.typeAheadState.results.valueOrNull()?.locations.orEmpty()),
            networkConnection = current.networkConnection,
            query = current.typeAheadState.query,
            searchSortOrder = current.salonSearchState.sortOrder,
            showCheckInDown = CheckInAction.CHECK_IN_DOWN in current.alerts,
        )
    }

    /** The effect a tapped action leads to, null when it leads to none. */
    internal fun eventFor(action: SearchEvent, state: InternalState): CheckInEventBase? = when (action) {
        is CheckInClicked -> ShowCheckIn(action.salon, searchSource)
        is CheckInProgress -> ShowCheckInEvent
        // A tap on the check-in panel does nothing unless a check-in exists.
        CheckInUiState -> if (state.checkInState != null) ShowCheckInEvent else null
        is DirectionsClicked -> OpenDirections(action.salon)
        is CallSalonClicked -> action.salon.phoneNumber?.let { CallSalon(it) }
        // The sort sheet opens with the sort order the current search uses.
        SortOrderClicked -> ShowSortBottomSheet(state.salonSearchState.sortOrder)
        is SalonDetailsClicked -> {
            val selection = action.selection
            // The analytics source records where the salon was picked. A selection kind not listed
            // here is counted as picked from the list.
            val source = when (selection) {
                is ByFocusCard -> SalonMapFocusedSource(searchSource)
                is ByMapMarker -> SalonMapSource(searchSource)
                is ByListItem -> SalonListSource(searchSource)
                else -> SalonListSource(searchSource)
            }
            // Carries the salon's position in the results list from the selection into the details
            // effect.
            ShowSalonDetails(selection.listPosition, selection.salon, source)
        }
        else -> null
    }
}
