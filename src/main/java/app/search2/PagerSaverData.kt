package app.search2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/* File: mapscreen/PagerSaverData.kt */
/** Holds the initial mode and the saved state of the main pager. */
@Parcelize
data class PagerSaverData(
    val initialMode: PagerMode,
    val pagerStateSaverData: PagerStateSaverData,
) : Parcelable {
    /**
     * Prints the label SaverData rather than the class name.
     */
    override fun toString(): String =
        "SaverData(initialMode=$initialMode, pagerStateSaverData=$pagerStateSaverData)"
}
