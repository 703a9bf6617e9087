/*
 * Wraps a list of OpMod and makes it Parcelable. writeToParcel writes the list size, then each
 * element. The creator reads that size back and rebuilds that many elements through OpMod.CREATOR,
 * so both sides must keep the same order.
 */
package com.obrolio.android.model.network.webservices.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
public data class OpModsResult(public val opModList: List<OpMod>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(opModList.size)
        opModList.forEach { it.writeToParcel(out, flags) }
    }

    public class OpModsResultCreator : Parcelable.Creator<OpModsResult> {
        override fun createFromParcel(parcel: Parcel): OpModsResult {
            val size = parcel.readInt()
            val opModList = ArrayList<OpMod>(size)
            var i = 0
            while (i != size) {
                opModList.add(OpMod.CREATOR.createFromParcel(parcel))
                i++
            }
            return OpModsResult(opModList)
        }

        override fun newArray(size: Int): Array<OpModsResult?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OpModsResult> = OpModsResultCreator()
    }
}
