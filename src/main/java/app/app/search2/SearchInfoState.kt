/*
 * A parcelable UI state holding how visible the search info is, with shared HIDDEN and VISIBLE
 * values at 0f and 1f.
 */
package app.search2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.search2.common.UiState

@Parcelize
data class SearchInfoState(
    /** 0f = hidden, 1f = fully visible */
    val visibilityFraction: Float,
) : UiState, Parcelable {
    companion object {
        val HIDDEN = SearchInfoState(0f)
        val VISIBLE = SearchInfoState(1f)
    }
}
