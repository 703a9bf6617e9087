/*
 * Singleton checked-in source valued "Recent" in the sealed CheckedInSourceBase family; it holds
 * no state, so writeToParcel stores only one int.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

object RecentCheckedInSource : CheckedInSourceBase(), Parcelable {
    override val value = "Recent"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<RecentCheckedInSource> = ParcelCreator(10)
}
