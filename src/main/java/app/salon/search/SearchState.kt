/*
 * Immutable snapshot of the search screen: alerts, chips, results, map, type-ahead list, sort
 * order, connectivity and check-in visibility. Changes are made by copying it with new field
 * values. INITIAL gives the starting values.
 */
package app.salon.search

import app.dialog.ConfirmationDialogBase as ConfirmationDialog
import app.search2.ContentBinder
import app.search2.Loaded
import app.search2.Loading
import app.search2.RequiresPermissionState
import app.search2.SearchAlertState
import app.search2.SearchInfoType
import app.search2.SearchMapState
import app.search2.TypeAheadListState
import com.obrolio.android.core.model.search.SearchSortOrder
import network.connectivity.NetworkConnection

data class SearchState(
    val alertState: SearchAlertState?,
    val chipsState: ContentBinder,
    val focusedSalonIndex: Int?,
    val networkConnection: NetworkConnection,
    val query: String,
    val resultsState: ContentBinder,
    val searchAlertDialogState: ConfirmationDialog?,
    val searchInfoType: SearchInfoType,
    val searchMapState: SearchMapState,
    val searchSortOrder: SearchSortOrder,
    val showCheckInDown: Boolean,
    val typeAheadListState: TypeAheadListState,
) {

    companion object {
        /**
         * The screen starts disconnected and asking for location permission. Chips start loading
         * with animation, and results start loaded but empty. The map starts with no markers, no
         * location and no permission. The query starts blank, and the sort order starts as
         * DISTANCE, the same default SearchSortViewModel uses when nothing is saved.
         */
        val INITIAL = SearchState(
            alertState = RequiresPermissionState,
            chipsState = Loading(shouldAnimateChanges = true),
            focusedSalonIndex = null,
            networkConnection = NetworkConnection.DISCONNECTED,
            query = "",
            resultsState = Loaded(emptyList()),
            searchAlertDialogState = null,
            searchInfoType = SearchInfoType.Standard(false),
            searchMapState = SearchMapState(
                animationTarget = null,
                hasLocationPermissions = false,
                mapMarkers = emptyList<Any?>(),
                myLocation = null,
                shouldAnimateChanges = false,
                shouldForceLoadingState = false,
                shouldShowSearchThisAreaButton = false,
            ),
            searchSortOrder = SearchSortOrder.DISTANCE,
            showCheckInDown = false,
            typeAheadListState = TypeAheadListState.INITIAL,
        )
    }
}
