package app.home.model

import android.os.Parcel
import android.os.Parcelable

/** A day without opening hours. */
object ClosedHours : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // HoursParcelCreator kind 3 reads this int back.
        dest.writeInt(1)
    }

    override fun toString(): String = "ClosedHours"

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ClosedHours> = HoursParcelCreator(3) as Parcelable.Creator<ClosedHours>
}

/** HoursParcelCreator's name for kind 3. */
typealias ParcelSingleton = ClosedHours
