/*
 * Map viewport held as southwest and northeast corners plus a center, made parcelable by writing
 * the three points in order and reading them back through the shared creator with type 0.
 */
package salon.map.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

data class MapBounds(
    val southwest: LatLng, val northeast: LatLng, val center: LatLng
) : Parcelable {
    /**
     * The write order must match the three reads in ModelParcelCreator type 0, where the first one
     * read becomes southwest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(southwest, flags)
        dest.writeParcelable(northeast, flags)
        dest.writeParcelable(center, flags)
    }

    override fun describeContents(): Int = 0

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MapBounds> = ModelParcelCreator(0)
    }
}
