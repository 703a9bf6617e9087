package app.salon.data

import app.data.contract.SalonDataLayer
import app.signup.feature.UrgentInfo
import kotlinx.coroutines.flow.StateFlow

/**
 * The salon searches as the salon repository serves them: [SalonDataLayer], with its check-in
 * banner and refresh under the repository's own names.
 */
interface SalonDataSource : SalonDataLayer {
    fun getCheckInState(): StateFlow<UrgentInfo?>

    suspend fun refreshCheckIn()

    override fun createSalonsFlow(): StateFlow<UrgentInfo?> = getCheckInState()

    override suspend fun refresh() = refreshCheckIn()
}
