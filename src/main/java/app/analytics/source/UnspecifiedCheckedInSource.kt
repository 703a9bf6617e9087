/*
 * Singleton checked-in source with a null value that extends CheckedInSource directly; it stores
 * only one int when parcelled because it has no state to save.
 */
package app.analytics.source

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator
import com.obrolio.android.core.model.analytics.CheckedInSource

object UnspecifiedCheckedInSource : CheckedInSource(), Parcelable {
    override val value: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<UnspecifiedCheckedInSource> = ParcelCreator(11)
}
