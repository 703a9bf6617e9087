package app.checkin7

import android.os.Parcel
import android.os.Parcelable

/**
 * A bottom sheet's saved state: the behaviour's state and the saved state of the sheet's content
 * (ParcelCreator kind 22 reads it back).
 */
class BottomSheetSavedState : Parcelable {
    var state: Int = 0
    var content: Parcelable? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(state)
        dest.writeParcelable(content, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetSavedState> =
            ParcelCreator(22) as Parcelable.Creator<BottomSheetSavedState>
    }
}
