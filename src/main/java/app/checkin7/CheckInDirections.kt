/*
 * Packages the check-in inputs into one of two navigation actions. The details variant forwards
 * optional salon details, and the other always leaves that slot empty.
 */
package app.checkin7

import androidx.annotation.CheckResult
import app.di.CheckInAction
import app.di.InitialCheckInAction
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.home.RestoreCheckIn
import com.obrolio.android.core.model.home.StartingPoint.SalonDetails
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

class CheckInDirections {
    /**
     * CheckInAction takes opMods before salon, as this function does; InitialCheckInAction takes
     * salon first.
     */
    @CheckResult
    fun checkInActionWithDetails(
        opMods: OpModsResult?,
        salon: Salon,
        source: CheckedInSource,
        restoreCheckIn: RestoreCheckIn? = null,
        salonDetails: SalonDetails? = null
    ) = CheckInAction(opMods, salon, source, restoreCheckIn, salonDetails)

    @CheckResult
    fun checkInActionWithoutDetails(
        opMods: OpModsResult?,
        salon: Salon,
        source: CheckedInSource,
        restoreCheckIn: RestoreCheckIn? = null,
    ) = InitialCheckInAction(salon, opMods, source, restoreCheckIn, null)
}
