package app.mapping

import app.data.DataLayer
import app.result.DataResult
import app.result.LoadedResult
import app.search.SalonFilterType
import app.search.SalonSearchState
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.search.SearchSortOrder
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import preferences.AppPreferences
import preferences.ObroLioPreferences
import app.result.ErrorResult
import app.result.FailureResult
import app.result.Success
import app.salon.search.CurrentSearch
import app.salon.search.CustomSelection
import app.salon.search.SearchConfigBase
import app.salon.search.SearchSelection
import app.salon.search.TypeAheadSelection
import app.salon.search.transform.SalonSearchTransformer
import app.salon.search.valueOrNull
import kotlinx.coroutines.flow.flowOf
import model.ResultsWrapper

class SalonSearchRepository(
    val dataLayer: DataLayer,
    val obroLioPreferences: ObroLioPreferences,
    val salonSearchTransformer: SalonSearchTransformer,
) {
    /**
     * Emits whenever any of the four sources emits. combine produces nothing until each source has
     * emitted at least once.
     */
    fun search(salonsInBounds: () -> Flow<DataResult<List<Salon>>>): Flow<SalonSearchState> {
        // Local to each call of search. Once it is set, later emissions of that flow skip saving a
        // location.
        var searchSalonsResults = false
        return combine(
            dataLayer.searchDataLayer.favoriteSalonsFlow(),
            dataLayer.searchDataLayer.recentlyVisitedSalonsFlow(),
            modifiersFlow,
            salonsInBounds(),
        ) { favoriteSalons, recentlyVisitedSalons, modifiers, searchSalons ->
            // Stores the location of the first search result until one has been stored
            if (!searchSalonsResults) {
                // Throws if the preferences are not an AppPreferences instance.
                val appPreferences = obroLioPreferences as AppPreferences
                val firstSalon = searchSalons.valueOrNull()?.firstOrNull()
                // Stays false while there are no results or data has not loaded yet, so a later
                // emission can still store a location.
                searchSalonsResults = (if (firstSalon != null) {
                    appPreferences.lastSearchLatLong = LatLong(firstSalon.latitude, firstSalon.longitude)
                    true
                } else false)
            }
            // The favorites and recently visited lists arrive loaded.
            searchSalonsCoroutine(this, LoadedResult(favoriteSalons), LoadedResult(recentlyVisitedSalons), modifiers, searchSalons)
        }
    }

    /**
     * Starts unfiltered and sorted by distance.
     */
    private val modifiersFlow: MutableStateFlow<SearchModifiers> =
        MutableStateFlow(SearchModifiers(filterType = null, sortOrder = SearchSortOrder.DISTANCE))

    fun setModifiers(
        filterType: SalonFilterType?,
        sortOrder: SearchSortOrder,
    ) {
        // update retries until it succeeds, so concurrent calls do not lose a change.
        modifiersFlow.update {
            it.copy(
                filterType = filterType,
                sortOrder = sortOrder,
            )
        }
    }

    /** The filter and sort order applied to every search; updating it re-sorts the shown results. */
    val modifiers: MutableStateFlow<SearchModifiers>
        get() = modifiersFlow

    fun updateModifiers(
        filterType: SalonFilterType?,
        sortOrder: SearchSortOrder,
    ) = setModifiers(filterType, sortOrder)

    /** Salons around the device's location (json/point), with their wait times. */
    fun searchNearby(selection: CurrentSearch): Flow<SalonSearchState> = search {
        dataLayer.salonDataLayer.searchByRadius(selection.latLong.latitude, selection.latLong.longitude, SEARCH_RADIUS_MILES, null)
    }

    /** Salons inside the map area (json/rect), with their wait times. */
    fun searchRect(selection: SearchConfigBase): Flow<SalonSearchState> = search {
        val bounds = selection.mapBounds
        dataLayer.salonDataLayer.searchNearby(
            LatLong(bounds.center.latitude, bounds.center.longitude),
            LatLong(bounds.northeast.latitude, bounds.southwest.longitude),
            LatLong(bounds.southwest.latitude, bounds.northeast.longitude),
            null,
        )
    }

    /** Salons for a typed term (json/term), or around a chosen place (json/point). */
    fun searchTerm(selection: SearchSelection): Flow<SalonSearchState> = search {
        when (selection) {
            is TypeAheadSelection -> dataLayer.salonDataLayer.searchByRadius(
                selection.latLong.latitude, selection.latLong.longitude, SEARCH_RADIUS_MILES, null,
            )
            is CustomSelection -> dataLayer.salonDataLayer.searchByTerm(selection.term, SEARCH_RADIUS_MILES, null, null)
        }
    }

    /** The salons already shown, kept up to date with their wait times. */
    fun observeSalons(salons: List<Salon>): Flow<SalonSearchState> = search {
        dataLayer.salonDataLayer.waitTimesFor(salons)
    }

    /** Fetches the shown salons' wait times again. */
    suspend fun refresh() = dataLayer.salonDataLayer.refresh()

    /** Place and postal-code suggestions for the query. */
    suspend fun typeAhead(query: String): DataResult<ResultsWrapper> =
        when (val result = dataLayer.typeAheadDataLayer.search(query, TYPE_AHEAD_MAX_ROWS)) {
            is Success -> LoadedResult(result.value)
            is FailureResult -> ErrorResult(null, result.throwable)
        }

    companion object {
        /** How far around a point or place the search looks. */
        const val SEARCH_RADIUS_MILES = 25.0

        const val TYPE_AHEAD_MAX_ROWS = 20
    }
}
