/*
 * Location state holding a known coordinate, parcelable through a ModelParcelCreator, with a
 * shorter toString than the data class would generate.
 */
package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import salon.map.model.ModelParcelCreator
import com.obrolio.android.core.model.location.LatLong

internal data class KnownLocation(
    override val latLong: LatLong,
) : CurrentLocationState() {

    override fun describeContents(): Int = 0

    override fun toString(): String = "Known(latLong=$latLong)"

    /**
     * Only the coordinate is written, so it is the whole parcel payload.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(latLong, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KnownLocation> = ModelParcelCreator(4)
    }
}
