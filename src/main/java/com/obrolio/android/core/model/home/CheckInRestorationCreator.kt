/*
 * Reads a StartingPoint.CheckInRestoration back from a Parcel, decoding its five values in the
 * same order the writer stored them.
 */
package com.obrolio.android.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

class CheckInRestorationCreator: Parcelable.Creator<StartingPoint.CheckInRestoration> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.CheckInRestoration {
        // The salon and RestoreCheckIn are read without a flag, so they are never null here; the
        // OpModsResult and SalonDetails each follow an int flag, where 0 means null.
        return StartingPoint.CheckInRestoration(
            parcelableCreator<Salon>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else OpModsResult.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<CheckedInSource>(StartingPoint.CheckInRestoration::class.java.classLoader),
            parcelableCreator<RestoreCheckIn>().createFromParcel(parcel),
            if (parcel.readInt() != 0) {
                // Any nonzero flag leads here, not only 1.
                parcelableCreator<StartingPoint.SalonDetails>().createFromParcel(parcel)
            } else {
                null
            }
        )
    }

    override fun newArray(size: Int): Array<StartingPoint.CheckInRestoration?> {
        return arrayOfNulls(size)
    }

}
