/*
 * Pairs a salon status with a wait time, for serialization and for passing through Android
 * Parcels. writeToParcel and createFromParcel must use the same field order: status first, then
 * the Duration.
 */
package com.obrolio.android.model.network.webservices.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.time.Duration

@Keep
@Serializable
data class StatusAndWaitTime(
    val status: SalonStatus,
    @Contextual val waitTime: Duration,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records the concrete subclass name before its payload, so readParcelable
        // can find that subclass's CREATOR through the given class loader.
        out.writeParcelable(status, flags)
        out.writeSerializable(waitTime)
    }

    companion object CREATOR : Parcelable.Creator<StatusAndWaitTime> {
        override fun createFromParcel(parcel: Parcel): StatusAndWaitTime {
            return StatusAndWaitTime(
                status = parcel.readParcelable(StatusAndWaitTime::class.java.classLoader)!!,
                waitTime = parcel.readSerializable() as Duration
            )
        }

        override fun newArray(size: Int): Array<StatusAndWaitTime?> = arrayOfNulls(size)
    }
}
