/*
 * A BackgroundColorSpan whose drawing step sets the text paint's color to the given color.
 */
package app.text.spans

import android.text.TextPaint
import android.text.style.BackgroundColorSpan

internal class HighlightBackgroundSpan(
    private val color: Int,
) : BackgroundColorSpan(color) {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }
}
