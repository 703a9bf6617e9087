/*
 * Sealed root of salon statuses that is both Parcelable and kotlinx-serializable. Open wraps an
 * OpenCapacity, and isNotResponding is true only for NOT_RESPONDING.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class SalonStatus : Parcelable {

    @Serializable
    @Parcelize
    data class Open(
        val waitTimesStatus: OpenCapacity,
    ) : SalonStatus() {
        val isNotResponding get() = waitTimesStatus == OpenCapacity.NOT_RESPONDING
    }
}
