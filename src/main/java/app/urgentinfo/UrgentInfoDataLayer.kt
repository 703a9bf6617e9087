package app.urgentinfo

import app.checkin6.SystemsDown
import app.checkin6.UrgentBanner
import app.checkin6.WaitTimeUnavailable
import app.home.model.MaintenanceInfoResult
import app.result.Result
import app.signup.feature.UrgentInfo
import app.text.StringText
import com.obrolio.android.core.model.home.UrgentBannerType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Urgent information shown as banners (maintenance messages and the like), and the maintenance
 * information the update check reads.
 */
interface UrgentInfoDataLayer {
    val urgentInfoList: List<UrgentInfo>

    fun observeUrgent(): Flow<List<UrgentInfo>>

    suspend fun getMaintenanceInfo(): Result<MaintenanceInfoResult?>

    /** The urgent information now, as the banners a screen shows. */
    fun getOpMods(): List<UrgentBanner> = urgentInfoList.toBanners()

    /** The urgent information as banners, each time it changes. */
    fun getUrgentInfo(): Flow<List<UrgentBanner>> = observeUrgent().map { it.toBanners() }
}

/**
 * Systems down and wait times unavailable have a banner; check-in status unavailable has none (the
 * check-in area tells of it).
 */
fun List<UrgentInfo>.toBanners(): List<UrgentBanner> = mapNotNull { info ->
    val message = info.message?.let(::StringText)
    when (info.type) {
        UrgentBannerType.SYSTEMS_DOWN -> SystemsDown(message)
        UrgentBannerType.WAIT_TIMES_UNAVAILABLE -> WaitTimeUnavailable(message, info.isLoading)
        UrgentBannerType.CHECK_IN_STATUS_UNAVAILABLE -> null
    }
}
