/*
 * Restores a CheckInProgressDetails from a Parcel by reading six values strictly in sequence,
 * delegating the nested types to their own creators.
 */
package com.obrolio.android.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.OpModsResult

class CheckInProgressDetailsCreator: Parcelable.Creator<CheckInProgressDetails> {
    override fun createFromParcel(parcel: Parcel): CheckInProgressDetails {
        // The two bare readInt calls decode booleans, where any nonzero value is true; the later
        // ints are presence flags, so 0 yields null and the nested object is not read.
        return CheckInProgressDetails(
            parcelableCreator<CheckInDetails>().createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readParcelable<CheckedInSource>(CheckInProgressDetails::class.java.classLoader),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else OpModsResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) {
                parcelableCreator<StartingPoint.SalonDetails>().createFromParcel(parcel)
            } else {
                null
            }
        )
    }

    override fun newArray(size: Int): Array<CheckInProgressDetails?> {
        return arrayOfNulls(size)
    }
}
