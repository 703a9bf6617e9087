/*
 * Rebuilds a SalonDistance by reading a double and then a unit name, so the parcel must hold them
 * in that order.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcel
import android.os.Parcelable

class SalonDistanceCreator : Parcelable.Creator<SalonDistance> {
    override fun createFromParcel(parcel: Parcel) = SalonDistance(
        parcel.readDouble(),
        SalonDistance.DistanceUnit.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int): Array<SalonDistance?> = arrayOfNulls(size)
}
