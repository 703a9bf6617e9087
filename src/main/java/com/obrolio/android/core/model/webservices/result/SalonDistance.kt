/*
 * Distance to a salon, a number paired with its unit, usable with kotlinx serialization and in a
 * Parcel. The value is written as a double and the unit as its constant name, then read back in
 * that order.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SalonDistance(val value:Double, val unit: DistanceUnit) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonDistance> = object : Parcelable.Creator<SalonDistance> {
            // valueOf throws if the stored unit name is not KILOMETERS or MILES.
            override fun createFromParcel(parcel: Parcel): SalonDistance =
                SalonDistance(parcel.readDouble(), DistanceUnit.valueOf(parcel.readString()!!))

            override fun newArray(size: Int): Array<SalonDistance?> = arrayOfNulls(size)
        }
    }

    @Keep
    enum class DistanceUnit {
        KILOMETERS, MILES
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(value)
        // Writing the name rather than the ordinal lets constants be reordered safely.
        dest.writeString(unit.name)
    }
}
