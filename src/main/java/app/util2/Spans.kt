package app.util2

import android.text.ParcelableSpan
import android.text.Spannable
import android.text.SpannableString

/**
 * Sets span over the first place text appears; nothing is set when it does not appear.
 */
fun SpannableString.setSpans(text: String, span: ParcelableSpan) {
    val start = indexOf(text)
    if (start >= 0 && text.isNotEmpty()) {
        setSpan(span, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * The font resource fontRes; a missing font throws Resources.NotFoundException.
 */
fun android.content.Context.loadFont(@androidx.annotation.FontRes fontRes: Int): android.graphics.Typeface =
    app.fonts.FontLoader.loadFont(this, fontRes)

/**
 * A span that draws its text in this typeface (TypefaceSpan takes a Typeface from API 28; before
 * that the paint's typeface is set directly).
 */
fun android.graphics.Typeface.toTypefaceSpan(): android.text.style.MetricAffectingSpan {
    val typeface = this
    return if (android.os.Build.VERSION.SDK_INT >= 28) {
        android.text.style.TypefaceSpan(typeface)
    } else {
        object : android.text.style.MetricAffectingSpan() {
            override fun updateDrawState(paint: android.text.TextPaint) {
                paint.typeface = typeface
            }

            override fun updateMeasureState(paint: android.text.TextPaint) {
                paint.typeface = typeface
            }
        }
    }
}
