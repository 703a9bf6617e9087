package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

/**
 * Kind 0 gives HomeDetailsSource and HOME_DETAILS.
 */
object NearbySalonSource : SalonSourceBase(0), Parcelable {
    override val value = "Nearby"

    /** This source itself, under the name the home cards read it by. */
    val APP_DATA: NearbySalonSource get() = this

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A singleton with no state writes one constant int.
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NearbySalonSource> = ParcelCreator(18)
}
