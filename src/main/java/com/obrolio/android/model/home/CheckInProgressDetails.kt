/*
 * Wraps a CheckInDetails with the state that goes with a check-in in progress: its source, op-mod
 * flag and result, and ready-next visibility. opMods and salonDetails may be null.
 */
package com.obrolio.android.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.obrolio.android.model.analytics.CheckedInSource
import com.obrolio.android.model.network.webservices.result.OpModsResult
import com.obrolio.android.ui.StartingPoint
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckInProgressDetails(
    val checkInDetails: CheckInDetails,
    val hasCriticalOpMods: Boolean,
    val source: CheckedInSource,
    val wasReadyNextVisible: Boolean,
    val opMods: OpModsResult?,
    val salonDetails: StartingPoint.SalonDetails?,
) : Parcelable
