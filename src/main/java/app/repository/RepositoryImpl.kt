/*
 * Builds observable state for screens from several data layers. observeCheckIns resolves tapped
 * check-ins and ready-next check-ins into salons and emits both lists together. observeSalon
 * follows the bookmarked salon and adds a promised-people count for it.
 */
package app.repository

import app.network.CustomerProfileContract
import app.result.Result
import datalayer.AccountDataLayer
import datalayer.CheckInContract
import datalayer.Repository
import datalayer.SalonDataLayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.singleOrNull

class RepositoryImpl(
    val accountDataLayer: AccountDataLayer,
    val checkInDataLayer: CheckInContract,
    val salonDataLayer: SalonDataLayer,
    val webServicesDataLayer: CustomerProfileContract,
) : Repository {

    override fun observeCheckIns(): Flow<CheckInState> {
        // Resolve the tapped check-ins to salons, then pair them with the ready-next check-ins
        return checkInDataLayer.getTapCheckIns()
            .map { tapIns ->
                tapIns.toValue().orEmpty().mapNotNull { salonId ->
                    webServicesDataLayer.getSalon(salonId ?: "").singleOrNull()?.toValue()
                }
            }
            .mapLatest { tapSalons ->
                val apiIns = when (val readyNext = webServicesDataLayer.getReadyNext().singleOrNull()) {
                    is Result.Success -> readyNext.value?.checkIns?.mapNotNull { it?.checkIn }
                    else -> null
                }
                // A failed ready-next call gives null here, which orEmpty turns into an empty
                // salon list.
                val apiSalons = apiIns.orEmpty().mapNotNull { salonId ->
                    webServicesDataLayer.getSalon(salonId ?: "").singleOrNull()?.toValue()
                }

                CheckInState(
                    apiSalons,
                    tapSalons
                )
            }
    }

    override fun observeSalon(): Flow<SalonState?> {
        return accountDataLayer.getSalonBookmark()
            .map { it.toValue() }
            .map {
                it?.salon
            }
            .mapLatest { crossBrandSalon ->
                val mappedSalon = salonDataLayer.getSalonByNumber(crossBrandSalon?.salonNumber)
                SalonState(
                    crossBrandSalon?.name,
                    crossBrandSalon?.salonNumber,
                    crossBrandSalon?.address?.let { with(it) { "$lineOne $lineTwo" } },
                    MapPoint(crossBrandSalon?.longitude, crossBrandSalon?.latitude),
                    mappedSalon.getPromisedPeopleCount()
                )
            }
    }

}
