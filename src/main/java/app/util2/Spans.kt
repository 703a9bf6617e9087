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
