/*
 * Parcelable UI state for the search text entry, with three preset values.
 */
package app.search2

import android.os.Parcel
import android.os.Parcelable
import app.search2.common.UiState

data class SearchTextEntryState(
    val cancelVisibilityFraction: Float,
    val middleSpacerRawDp: Float,
    val visibilityFraction: Float
): UiState, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the three floats in declaration order, and the creator has to read them back in that
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeFloat(cancelVisibilityFraction)
            writeFloat(middleSpacerRawDp)
            writeFloat(visibilityFraction)
        }
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchTextEntryState> =
            SearchParcelCreator(25) as Parcelable.Creator<SearchTextEntryState>

        /**
         * Shows cancel and a 16 dp middle spacer. COLLAPSED keeps the entry visible without them,
         * and HIDDEN sets all three values to zero.
         */
        val EXPANDED = SearchTextEntryState(1f, (16).toFloat(), 1f)

        val COLLAPSED = SearchTextEntryState(0f, 0f, 1f)

        val HIDDEN = SearchTextEntryState(0f, 0f, 0f)
    }
}
