package app.urgentinfo

import app.home.model.MaintenanceInfoResult
import app.network.ApiService
import app.result.Result
import app.result.Success
import app.signup.feature.UrgentInfo
import com.obrolio.android.core.model.home.UrgentBannerType
import java.time.Clock
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Urgent information from the web services' maintenance information: each maintenance message in
 * force now is a systems-down banner. Every fetch of the maintenance information renews the list.
 */
class MaintenanceUrgentInfo(
    private val webServicesDataLayer: ApiService,
    private val clock: Clock,
) : UrgentInfoDataLayer {
    private val urgentInfo = MutableStateFlow<List<UrgentInfo>>(emptyList())

    override val urgentInfoList: List<UrgentInfo>
        get() = urgentInfo.value

    override fun observeUrgent(): Flow<List<UrgentInfo>> = urgentInfo

    override suspend fun getMaintenanceInfo(): Result<MaintenanceInfoResult?> {
        val result = webServicesDataLayer.fetchStoreList()
        if (result is Success) {
            val now = LocalDateTime.now(clock)
            urgentInfo.value = result.value?.maintenanceMessages.orEmpty()
                .filter { !now.isBefore(it.startDateTime) && now.isBefore(it.endDateTime) }
                .map { UrgentInfo(it.message, UrgentBannerType.SYSTEMS_DOWN, false) }
        }
        return result
    }
}
