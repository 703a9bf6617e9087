package app.home.model

import android.os.Parcel
import android.os.Parcelable

/** A day without opening hours. */
object ClosedHours : ParcelableBase() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ParcelCreator kind 3 reads this int back.
        dest.writeInt(1)
    }

    override fun toString(): String = "ClosedHours"

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR: Parcelable.Creator<ClosedHours> = ParcelCreator(3) as Parcelable.Creator<ClosedHours>
}

/** ParcelCreator's name for kind 3. */
typealias ParcelSingleton = ClosedHours
