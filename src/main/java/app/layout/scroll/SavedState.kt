/*
 * Parcelable state that pairs the superclass's saved state with an optional pending scroll, so a
 * requested scroll survives save and restore.
 */
package app.layout.scroll

import android.os.Parcel
import android.os.Parcelable

data class SavedState(var superState: Parcelable?, var pendingScroll: PendingScroll?) :
        Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState =
                SavedState(parcel.readParcelable<Parcelable>(javaClass.classLoader),
                    parcel.readParcelable<PendingScroll>(javaClass.classLoader))

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Either field may be null; writeParcelable records that, and the creator reads both back
        // in this order using its own class loader.
        dest.writeParcelable(superState, flags)
        dest.writeParcelable(pendingScroll, flags)
    }
}
