/*
 * Carries a numeric distance to a salon with its unit, decoded from a serialized result and passed
 * between Android components as a Parcelable. The parcel holds the value followed by the unit's
 * name.
 */
package com.obrolio.android.model.network.webservices.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SalonDistance(
    val value: Double,
    val unit: DistanceUnit
) : Parcelable {

    @Keep
    enum class DistanceUnit {
        KILOMETERS,
        MILES
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonDistance> = object : Parcelable.Creator<SalonDistance> {
            override fun createFromParcel(parcel: Parcel): SalonDistance {
                // The unit is rebuilt with enumValueOf from the stored name, so a name that
                // matches no DistanceUnit constant throws IllegalArgumentException.
                return SalonDistance(
                    value = parcel.readDouble(),
                    unit = enumValueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SalonDistance?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
        // Stores the constant's name rather than its ordinal, so reordering the enum constants
        // does not change what createFromParcel reads back.
        parcel.writeString(unit.name)
    }

}
