/*
 * Check-in event that bundles the salon to show, the source that triggered the check-in and the op
 * mods result, which may be null.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

internal data class ShowCheckIn2(
    val checkedInSource: CheckedInSource,
    val opMods: OpModsResult?,
    val salon: Salon,
) : CheckInEvent3()
