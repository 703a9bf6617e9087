/*
 * A TypefaceSpan with no family name that applies a given Typeface object to the paint both when
 * drawing and when measuring text.
 */
package app.text.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

internal class StyledTypefaceSpan(
    private val typeface: Typeface
) : TypefaceSpan(null as String?) {

    override fun updateDrawState(ds: TextPaint) {
        ds.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
