package app.data.contract

import app.result.DataResult as LoadResult
import app.signup.feature.UrgentInfo
import com.obrolio.android.core.model.location.LatLong
import com.obrolio.android.core.model.webservices.result.Salon
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Salon searches with their wait times (app.salon.waittimes.SalonRepository implements it).
 * Its check-in banner and refresh are named apart from CheckInContract's members, since
 * DataLayer serves both.
 */
interface SalonDataLayer {
    fun createSalonsFlow(): StateFlow<UrgentInfo?>

    fun searchNearby(center: LatLong, northwest: LatLong, southeast: LatLong, threshold: Int?): Flow<LoadResult<List<Salon>>>

    fun searchByRadius(latitude: Double, longitude: Double, miles: Double, threshold: Int?): Flow<LoadResult<List<Salon>>>

    fun searchByTerm(term: String, miles: Double, threshold: Int?, currentLocation: LatLong?): Flow<LoadResult<List<Salon>>>

    fun waitTimesFor(salons: List<Salon>): Flow<LoadResult<List<Salon>>>

    fun observeSalon(salon: Salon): Flow<LoadResult<List<Salon>>>

    suspend fun refresh()
}
