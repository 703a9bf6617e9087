/*
 * Recreates a StartingPoint.ImportantInfo from a Parcel, where both nested results are optional.
 */
package com.obrolio.android.core.model.home

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.obrolio.android.core.model.analytics.CheckedInSource
import com.obrolio.android.core.model.webservices.result.OpModsResult

class ImportantInfoCreator: Parcelable.Creator<StartingPoint.ImportantInfo> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.ImportantInfo {
        // Each optional value sits behind an int flag: 0 gives null and skips the payload, nonzero
        // means the object follows; here the OpModsResult comes before the CheckInDetails.
        return StartingPoint.ImportantInfo(
            if (parcel.readInt() == 0) null else OpModsResult.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcelableCreator<CheckInDetails>().createFromParcel(parcel) else null,
            parcel.readParcelable<CheckedInSource>(StartingPoint.ImportantInfo::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<StartingPoint.ImportantInfo?> {
        return arrayOfNulls(size)
    }
}
