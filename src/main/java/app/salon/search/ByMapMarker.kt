/*
 * Salon click event raised from a map marker, carrying the salon and its list position, and
 * parcelable through a ModelParcelCreator.
 */
package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator
import com.obrolio.android.core.model.webservices.result.Salon

internal data class ByMapMarker(
    override val listPosition: Int,
    override val salon: Salon,
) : SalonEventBase() {

    override fun describeContents(): Int = 0

    /**
     * Writes the position first and then the salon; reading must follow the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(listPosition)
        dest.writeParcelable(salon, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ByMapMarker> = ModelParcelCreator(13)
    }
}
