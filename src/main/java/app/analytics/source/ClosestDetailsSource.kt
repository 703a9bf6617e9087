/*
 * Singleton checked-in source with value "Closest" in the sealed CheckedInSourceBase family;
 * writeToParcel stores just one int because the object holds no state.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

object ClosestDetailsSource : CheckedInSourceBase(), Parcelable {
    override val value = "Closest"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<ClosestDetailsSource> = ParcelCreator(7)
}
