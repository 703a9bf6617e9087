/*
 * Parcelable holder for a search snapshot, pager saver data, a list scroll position and a
 * hybrid-toggle flag. Writing is done here, and reading goes through ParcelCreator with code 14.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable
import app.text.spans.ScrollPosition

data class SaverData2(
    val initialMode: SearchSnapshot,
    val scaffoldStateSaverData: PagerSaverData,
    val searchSheetLazyListStateSaverData: ScrollPosition,
    val shouldToggleToHybrid: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "SaverData(initialMode=" + initialMode + ", scaffoldStateSaverData=" + scaffoldStateSaverData +
            ", searchSheetLazyListStateSaverData=" + searchSheetLazyListStateSaverData +
            ", shouldToggleToHybrid=" + shouldToggleToHybrid + ")"

    /**
     * The pager data is written inline through its own writeToParcel, without a class name. This
     * is why the reader calls PagerSaverData.CREATOR directly instead of readParcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(initialMode, flags)
        scaffoldStateSaverData.writeToParcel(dest, flags)
        dest.writeParcelable(searchSheetLazyListStateSaverData, flags)
        dest.writeInt(if (shouldToggleToHybrid) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<SaverData2> = ParcelCreator(14) as Parcelable.Creator<SaverData2>
    }
}
