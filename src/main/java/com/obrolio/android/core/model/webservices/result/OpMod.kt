/*
 * Holds one named message with a critical flag and an icon, and carries it across Android Parcel
 * boundaries. writeToParcel writes the flag as an int, then name, message and the icon's constant
 * name. CREATOR reads them back in that same order, so any change to one side must be mirrored on
 * the other.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class OpMod(
    val isCritical: Boolean,
    val name: String,
    val message: String,
    val icon: OpModsIcon
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpMod> = object : Parcelable.Creator<OpMod> {
            // Each readString()!! throws if the stored string is null, and valueOf throws when the
            // icon name matches no OpModsIcon constant.
            override fun createFromParcel(parcel: Parcel): OpMod =
                OpMod(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    OpModsIcon.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<OpMod?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if(isCritical) 1 else 0)
        dest.writeString(name)
        dest.writeString(message)
        // Stored by name rather than ordinal, so reordering constants keeps old parcels readable
        // but renaming one does not.
        dest.writeString(icon.name)
    }
}
