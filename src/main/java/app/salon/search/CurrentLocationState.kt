package app.salon.search

import android.os.Parcel
import android.os.Parcelable
import com.obrolio.android.core.model.location.LatLong
import salon.map.model.ModelParcelCreator

/**
 * Where the search stands on the device location: not asked yet, known, unavailable or denied.
 */
abstract class CurrentLocationState : Parcelable {
    /** The location when it is known. */
    open val latLong: LatLong? get() = null

    override fun describeContents(): Int = 0
}

/** No location asked for yet. */
object Idle : CurrentLocationState() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "Idle"

    @JvmField
    val CREATOR: Parcelable.Creator<Idle> = ModelParcelCreator(6)
}

/** The location could not be found. */
object LocationUnavailable : CurrentLocationState() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "Unavailable"

    @JvmField
    val CREATOR: Parcelable.Creator<LocationUnavailable> = ModelParcelCreator(8)
}

/** The location permission was denied. */
object LocationDenied : CurrentLocationState() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun toString(): String = "Denied"

    @JvmField
    val CREATOR: Parcelable.Creator<LocationDenied> = ModelParcelCreator(9)
}
