package app.checkin8

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

/**
 * Used to return to the Check In Screen.
 *
 * @param salon Optional. The selected Salon.
 * @param opMods Optional. The [OpModsResult], if any.
 * @param source The [CheckedInSource] of the Check-In.
 * @param restoreCheckIn Optional. The [RestoreCheckIn] information, if any.
 * @param salonDetails Optional. The [StartingPoint.SalonDetails], if any.
 */
data class ReturnToCheckIn2 internal constructor(
    val salon: Salon?,
    val opMods: OpModsResult?,
    val source: CheckedInSource,
    val restoreCheckIn: RestoreCheckIn?,
    val salonDetails: StartingPoint.SalonDetails?,
) : ScreenSideEffect()
