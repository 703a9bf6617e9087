/*
 * Holds a closing and an opening time and writes both to a Parcel as Serializable values, closing
 * time first; ParcelCreator kind 4 reads them back in that same order.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

data class OpenHours(
    val closeTime: LocalTime,
    val openTime: LocalTime,
) : ParcelableBase() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeSerializable(closeTime)
        dest.writeSerializable(openTime)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<OpenHours> = HoursParcelCreator(4) as Parcelable.Creator<OpenHours>
    }
}
