/*
 * Carries a wait-list position and its entries as Parcelable navigation arguments.
 */
package app.checkin7

import android.os.Parcel
import android.os.Parcelable

data class WaitListBottomSheetFragmentArguments(
    val placeInLine: Int,
    val waitList: List<Parcelable>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(placeInLine)
        // The size is written before the entries so a reader knows how many to read back, in this
        // same order.
        dest.writeInt(waitList.size)
        waitList.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<WaitListBottomSheetFragmentArguments> =
            ParcelCreator(1) as Parcelable.Creator<WaitListBottomSheetFragmentArguments>
    }
}
