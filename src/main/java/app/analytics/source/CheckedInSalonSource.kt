/*
 * Singleton salon source with value "Checked In" and kind 0, so SalonSourceBase gives it
 * HomeDetailsSource and HOME_DETAILS; it parcels as one int.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

object CheckedInSalonSource : SalonSourceBase(0), Parcelable {
    override val value = "Checked In"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CheckedInSalonSource> = ParcelCreator(15)
}
