package app.data

import app.data.contract.AccountDataLayer
import app.data.contract.SearchDataLayer
import app.network.ApiService
import app.result.Success
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import preferences.ObroLioPreferences

/**
 * The salons the search shows before anything is typed: the account's favourites and the salons
 * recently visited, each looked up by number (a salon the web services no longer know is left out).
 */
class SearchSalonsRepository(
    private val accountDataLayer: AccountDataLayer,
    private val preferences: ObroLioPreferences,
    private val webServicesDataLayer: ApiService,
) : SearchDataLayer {

    override fun favoriteSalonsFlow(): Flow<List<Salon>> =
        accountDataLayer.favoritesFlow.map { favorites -> salonsFor(favorites.map { it.salonNumber }) }

    override fun recentlyVisitedSalonsFlow(): Flow<List<Salon>> =
        flow { emit(salonsFor(preferences.recentVisits?.recentlyVisited.orEmpty().map { it.salonNumber })) }

    private suspend fun salonsFor(salonNumbers: List<String>): List<Salon> =
        salonNumbers.distinct().mapNotNull { number ->
            (webServicesDataLayer.fetchStoreDetails(number) as? Success)?.value
        }
}
