/*
 * Wraps a CheckInDetails together with flags, its source, operation data and salon details, as one
 * Parcelable passed across components.
 */
package com.obrolio.android.core.model.home

import android.os.Parcelable
import androidx.annotation.Keep
import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.OpModsResult
import kotlinx.parcelize.Parcelize

/**
 * Only opMods and salonDetails may be null, so code reading them must handle that case.
 */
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
