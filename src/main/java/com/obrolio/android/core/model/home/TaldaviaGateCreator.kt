/*
 * Unparcels the singleton StartingPoint.TaldaviaGate, discarding its one stored int and returning
 * the shared object.
 */
package com.obrolio.android.core.model.home

import android.os.Parcel
import android.os.Parcelable

class TaldaviaGateCreator : Parcelable.Creator<StartingPoint.TaldaviaGate> {
    override fun createFromParcel(parcel: Parcel): StartingPoint.TaldaviaGate {
        // Skip the value written for the singleton
        parcel.readInt()
        return StartingPoint.TaldaviaGate
    }

    override fun newArray(size: Int): Array<StartingPoint.TaldaviaGate?> {
        return arrayOfNulls(size)
    }
}
