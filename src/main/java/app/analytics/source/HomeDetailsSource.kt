/*
 * Singleton checked-in source valued "Home Details"; SalonSourceBase returns it as the checked-in
 * source for every kind-0 salon source, and it parcels as one int.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

object HomeDetailsSource : CheckedInSourceBase(), Parcelable {
    override val value = "Home Details"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<HomeDetailsSource> = ParcelCreator(8)
}
