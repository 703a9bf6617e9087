/*
 * Check-in event asking to show check-in progress, with its details, critical op-mods flag, source
 * and optional OpModsResult.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.CheckInDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult

data class ShowCheckInProgress2(
    val checkInDetails: CheckInDetails,
    val hasCriticalOpMods: Boolean,
    val source: CheckedInSource,
    val wasReadyNextVisible: Boolean,
    val opMods: OpModsResult?,
) : CheckInEvent() {
    /**
     * Folds the five properties with factor 31, counting a null opMods as 0, then multiplies once
     * more; equals stays the generated five-property one.
     */
    override fun hashCode(): Int {
        var result = checkInDetails.hashCode()
        result = 31 * result + hasCriticalOpMods.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + wasReadyNextVisible.hashCode()
        result = 31 * result + (opMods?.hashCode() ?: 0)
        // salonDetails is always null and adds 0
        return 31 * result
    }

    /**
     * Labels the output ShowCheckInProgress and appends a fixed salonDetails=null entry.
     */
    override fun toString(): String =
        "ShowCheckInProgress(checkInDetails=$checkInDetails, hasCriticalOpMods=$hasCriticalOpMods, " +
            "source=$source, wasReadyNextVisible=$wasReadyNextVisible, opMods=$opMods, salonDetails=null)"
}
