package app.data

import app.checkin5.CheckInResult
import app.data.contract.AccountDataLayer
import app.data.contract.HomeDataLayer
import app.data.contract.SalonDataLayer
import app.network.ApiService
import app.result.DataResult as LoadResult
import app.result.ErrorResult
import app.result.FailureResult
import app.result.LoadingResult
import app.result.Success
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * The home dashboard's salons, with their wait times, from the salon searches: the checked-in
 * salon, the nearest and nearby salons, and the salon of the last check-in.
 */
class HomeSalonsRepository(
    private val accountDataLayer: AccountDataLayer,
    private val salonDataLayer: SalonDataLayer,
    private val webServicesDataLayer: ApiService,
) : HomeDataLayer {

    override fun createCheckedInFlow(checkedInResult: CheckInResult): Flow<LoadResult<List<Salon>>> =
        salonDataLayer.waitTimesFor(listOf(checkedInResult.salon))

    override fun fetchNearby(latitude: Double, longitude: Double): Flow<LoadResult<List<Salon>>> =
        salonDataLayer.searchByRadius(latitude, longitude, NEARBY_RADIUS_MILES, null)

    override fun fetchNearest(location: LatLong?): Flow<LoadResult<List<Salon>>> =
        if (location == null) {
            flow { emit(ErrorResult(null, IllegalStateException("No location for the nearest salon"))) }
        } else {
            salonDataLayer.searchByRadius(location.latitude, location.longitude, NEARBY_RADIUS_MILES, 1)
        }

    override fun fetchRecentCheckIn(location: LatLong?, salonNumber: String): Flow<LoadResult<List<Salon>>> =
        flow {
            emit(LoadingResult(null))
            when (val result = webServicesDataLayer.fetchStoreDetails(salonNumber)) {
                is Success -> {
                    // With a location, the salons near it (the search's point search) follow the recent one.
                    val nearby = location?.let { webServicesDataLayer.fetchNearbyStores(it.latitude, it.longitude, NEARBY_RADIUS_MILES, null) }
                    val others = if (nearby is Success) nearby.value.salonList.filter { it.salonNumber != salonNumber } else emptyList()
                    emitAll(salonDataLayer.waitTimesFor(listOf(result.value) + others))
                }
                is FailureResult -> emit(ErrorResult(null, result.throwable))
            }
        }

    override fun isSalonFavorite(salon: Salon): Boolean =
        accountDataLayer.favorites.any { it.salonNumber == salon.salonNumber }

    companion object {
        /** How far around the user the home screen looks for salons. */
        const val NEARBY_RADIUS_MILES = 25.0
    }
}
