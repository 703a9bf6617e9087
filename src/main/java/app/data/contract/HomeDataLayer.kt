package app.data.contract

import app.checkin5.CheckInResult
import app.result.DataResult as LoadResult
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow

/**
 * The home dashboard's salons: the checked-in salon, the nearest and nearby salons, a salon by
 * number, and whether a salon is a favourite.
 */
interface HomeDataLayer {
    fun createCheckedInFlow(checkedInResult: CheckInResult): Flow<LoadResult<List<Salon>>>

    fun fetchNearby(latitude: Double, longitude: Double): Flow<LoadResult<List<Salon>>>

    fun fetchNearest(location: LatLong?): Flow<LoadResult<List<Salon>>>

    fun fetchRecentCheckIn(location: LatLong?, salonNumber: String): Flow<LoadResult<List<Salon>>>

    fun isSalonFavorite(salon: Salon): Boolean
}
