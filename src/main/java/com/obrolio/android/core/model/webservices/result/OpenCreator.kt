/*
 * Rebuilds SalonStatus.Open from a parcel by reading one string and matching it to an OpenCapacity
 * constant by name.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcel
import android.os.Parcelable

class OpenCreator : Parcelable.Creator<SalonStatus.Open> {
    override fun createFromParcel(parcel: Parcel): SalonStatus.Open {
        // Throws if the string is null or matches no constant.
        return SalonStatus.Open(OpenCapacity.valueOf(parcel.readString()!!))
    }

    override fun newArray(size: Int): Array<SalonStatus.Open?> {
        return arrayOfNulls(size)
    }
}
