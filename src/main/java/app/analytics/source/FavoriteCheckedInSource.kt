/*
 * Singleton checked-in source with value "Favorite" in the sealed CheckedInSourceBase family; it
 * writes one int to a parcel because it holds no state.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

object FavoriteCheckedInSource : CheckedInSourceBase(), Parcelable {
    override val value = "Favorite"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FavoriteCheckedInSource> = ParcelCreator(9)
}
