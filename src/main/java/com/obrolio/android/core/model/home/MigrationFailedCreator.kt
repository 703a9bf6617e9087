/*
 * Unparcels the singleton StartingPoint.MigrationFailed, consuming its placeholder int and
 * returning the one shared instance.
 */
package com.obrolio.android.core.model.home

import android.os.Parcel
import android.os.Parcelable

class MigrationFailedCreator : Parcelable.Creator<StartingPoint.MigrationFailed> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.MigrationFailed {
        // Skip the value written for the singleton
        parcel.readInt()
        return StartingPoint.MigrationFailed
    }

    override fun newArray(size: Int): Array<StartingPoint.MigrationFailed?> {
        return arrayOfNulls(size)
    }
}
