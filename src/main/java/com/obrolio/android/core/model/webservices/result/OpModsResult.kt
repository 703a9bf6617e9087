/*
 * Wraps a list of OpMod for parceling, writing a count and then each element through OpMod's own
 * writeToParcel. Reading takes the count first and then calls OpMod.CREATOR that many times, so
 * element order is kept and the layout depends on OpMod's field order.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OpModsResult(val opModList: List<OpMod>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpModsResult> = object : Parcelable.Creator<OpModsResult> {
            override fun createFromParcel(parcel: Parcel): OpModsResult {
                // The count must come first so the reader knows how many elements follow; a count
                // of 0 yields an empty list.
                val size = parcel.readInt()
                val opModList = ArrayList<OpMod>(size)
                repeat(size) {
                    // Each call consumes exactly one OpMod's four fields from the parcel.
                    opModList.add(OpMod.CREATOR.createFromParcel(parcel))
                }
                return OpModsResult(opModList)
            }

            override fun newArray(size: Int): Array<OpModsResult?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(opModList.size)
        opModList.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
