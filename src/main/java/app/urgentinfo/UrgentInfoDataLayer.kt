package app.urgentinfo

import app.home.model.MaintenanceInfoResult
import app.result.Result
import app.signup.feature.UrgentInfo
import kotlinx.coroutines.flow.Flow

/**
 * Urgent information shown as banners (maintenance messages and the like), and the maintenance
 * information the update check reads.
 */
interface UrgentInfoDataLayer {
    val urgentInfoList: List<UrgentInfo>

    fun observeUrgent(): Flow<List<UrgentInfo>>

    suspend fun getMaintenanceInfo(): Result<MaintenanceInfoResult?>
}
