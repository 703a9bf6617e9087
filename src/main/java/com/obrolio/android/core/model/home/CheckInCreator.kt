/*
 * Rebuilds a StartingPoint.CheckIn from a Parcel; Parcel data carries no field names, so the three
 * reads must follow the exact order the writer used.
 */
package com.obrolio.android.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.OpModsResult
import com.obrolio.android.core.model.webservices.result.Salon

class CheckInCreator: Parcelable.Creator<StartingPoint.CheckIn> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.CheckIn {
        // The OpModsResult is preceded by an int flag: 0 gives null without reading a payload, and
        // any other value means the result follows.
        return StartingPoint.CheckIn(
            parcelableCreator<Salon>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else OpModsResult.CREATOR.createFromParcel(parcel),
            parcel.readParcelable<CheckedInSource>(StartingPoint.CheckIn::class.java.classLoader),
        )
    }

    override fun newArray(size: Int): Array<StartingPoint.CheckIn?> {
        return arrayOfNulls(size)
    }
}
