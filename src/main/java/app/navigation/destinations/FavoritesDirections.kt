/*
 * Singleton BaseDirections destination naming a favorites fragment class by string, with its
 * CREATOR from DirectionsParcelCreator(11) and the string form Favorites.
 */
package app.navigation.destinations

import android.os.Parcel
import android.os.Parcelable
import app.home.model.DirectionsParcelCreator

data object FavoritesDirections : BaseDirections() {
    override val className: String = "com.obrolio.android.account.ui.fragment.FavoritesFragment"

    @JvmField
    val CREATOR: Parcelable.Creator<FavoritesDirections> = DirectionsParcelCreator(11) as Parcelable.Creator<FavoritesDirections>

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single constant int forms the entire parcel payload.
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "Favorites"
}
