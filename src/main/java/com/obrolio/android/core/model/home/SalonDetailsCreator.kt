/*
 * Rebuilds a StartingPoint.SalonDetails from a Parcel from an int, a salon and an optional source,
 * read in that order.
 */
package com.obrolio.android.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon

class SalonDetailsCreator: Parcelable.Creator<StartingPoint.SalonDetails> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.SalonDetails {
        // The leading int must be consumed before the salon, since the Salon payload starts
        // directly after it.
        return StartingPoint.SalonDetails(
            parcel.readInt(),
            parcelableCreator<Salon>().createFromParcel(parcel),
            parcel.readParcelable<SalonDetailsSource>(StartingPoint.SalonDetails::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<StartingPoint.SalonDetails?> {
        return arrayOfNulls(size)
    }
}
