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
                val firstSalon = searchSalons.data?.firstOrNull()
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

    companion object
}
