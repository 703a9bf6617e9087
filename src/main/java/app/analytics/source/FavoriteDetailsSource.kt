/*
 * Singleton checked-in source valued "Favorite Details" that FavoriteSalonDetailsSource returns as
 * its checked-in source; it extends CheckedInSource directly, outside the sealed
 * CheckedInSourceBase.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.CheckedInSource

object FavoriteDetailsSource : CheckedInSource(), Parcelable {
    override val value = "Favorite Details"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FavoriteDetailsSource> = ParcelCreator(6)
}
