/*
 * UI action to reopen check-in with its analytics source; the salon, op mods, restore data and
 * salon details are each optional and may be null.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

internal data class ReturnToCheckIn(
    val salon: Salon?,
    val opMods: OpModsResult?,
    val source: CheckedInSource,
    val restoreCheckIn: RestoreCheckIn?,
    val salonDetails: StartingPoint.SalonDetails?
) : UiAction()
