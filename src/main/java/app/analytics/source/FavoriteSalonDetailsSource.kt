/*
 * Favorite salon-details singleton that sets its links itself instead of through SalonSourceBase's
 * kind switch: its checked-in source is FavoriteDetailsSource and its favorite source is
 * FAVORITE_DETAILS. Its value "Favorite" matches FavoriteSalonSource, so the value alone does not
 * tell the two apart.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.FavoriteSource
import com.obrolio.android.core.model.analytics.SalonDetailsSource

object FavoriteSalonDetailsSource : SalonDetailsSource(), Parcelable {
    override val value = "Favorite"

    override val checkedInSource = FavoriteDetailsSource

    override val favoriteSource = FavoriteSource.FAVORITE_DETAILS

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<FavoriteSalonDetailsSource> = ParcelCreator(14)
}
