/*
 * Parcelable title style holding a font size and line height in raw sp plus a visibility fraction.
 * The presets cover compact and regular text, and regular and regularVisible carry identical
 * values.
 */
package app.search2

import android.os.Parcelable
import app.map.ui.TitleStateMarker
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class SearchToolbarTitleState(val fontSizeRawSp: Float, val lineHeightRawSp: Float, val visibilityFraction: Float) : TitleStateMarker, Parcelable {
    companion object {
        val compact = SearchToolbarTitleState(17f, 24f, 1.0f)
        val regular = SearchToolbarTitleState(28f, 36f, 1.0f)
        val regularVisible = SearchToolbarTitleState(28f, 36f, 1.0f)
        val regularHidden = SearchToolbarTitleState(28f, 36f, 0.0f)
    }
}
