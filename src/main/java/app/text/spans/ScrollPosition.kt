/*
 * Parcelable pair of list index and scroll offset, written as two ints in field order; whatever
 * ParcelCreator(5) builds must read them back in that same order.
 */
package app.text.spans

import android.os.Parcel
import android.os.Parcelable
import app.checkin7.ParcelCreator

data class ScrollPosition(
    val firstVisibleItemIndex: Int,
    val firstVisibleItemScrollOffset: Int,
) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(firstVisibleItemIndex)
        writeInt(firstVisibleItemScrollOffset)
    }

    override fun toString(): String =
        "LazyListStateSaverData(firstVisibleItemIndex=$firstVisibleItemIndex, firstVisibleItemScrollOffset=$firstVisibleItemScrollOffset)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScrollPosition> = ParcelCreator(5) as Parcelable.Creator<ScrollPosition>
    }
}
