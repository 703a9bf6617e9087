/*
 * Parcelable pending scroll made of a position and an offset, rebuilt through the static CREATOR
 * that Android looks up by name.
 */
package app.layout.scroll

import android.os.Parcel
import android.os.Parcelable

data class NormalScroll(val position: Int, val offset: Int) : PendingScroll() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NormalScroll> = object : Parcelable.Creator<NormalScroll> {
            override fun createFromParcel(parcel: Parcel): NormalScroll = NormalScroll(
                parcel.readInt(),
                parcel.readInt()
            )

            override fun newArray(size: Int): Array<NormalScroll?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Position is written before offset, and createFromParcel reads them back in that same order,
     * so swapping either side silently exchanges the two values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        dest.writeInt(offset)
    }
}
