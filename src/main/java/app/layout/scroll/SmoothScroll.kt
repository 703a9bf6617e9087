/*
 * Parcelable pending smooth scroll that stores a target position and a snap preference.
 */
package app.layout.scroll

import android.os.Parcel
import android.os.Parcelable

data class SmoothScroll(val position: Int, val snapPreference: SnapPreference) : PendingScroll() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmoothScroll> = object : Parcelable.Creator<SmoothScroll> {
            override fun createFromParcel(parcel: Parcel): SmoothScroll = SmoothScroll(
                parcel.readInt(),
                enumValueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<SmoothScroll?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(position)
        // The enum is stored by name: when reading, a null string throws at !!, and a name that
        // matches no constant makes enumValueOf throw, so renaming a constant breaks parcels
        // already written.
        dest.writeString(snapPreference.name)
    }
}
