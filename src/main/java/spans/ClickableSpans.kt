package spans

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Makes the first occurrence of [text] in [spannable] a link drawn in [color] and [font]; the flow
 * emits on each tap and removes the link when its collection ends. Text that does not occur gives a
 * flow that never emits.
 */
fun clickableSpanFlow(
    spannable: Spannable,
    context: Context,
    text: String,
    @ColorInt color: Int,
    @FontRes font: Int,
): Flow<Unit> = callbackFlow {
    val start = spannable.indexOf(text)
    if (start < 0) {
        awaitClose()
        return@callbackFlow
    }
    val typeface: Typeface? = ResourcesCompat.getFont(context, font)
    val span = object : ClickableSpan() {
        override fun onClick(widget: View) {
            trySend(Unit)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
            if (typeface != null) ds.typeface = typeface
        }
    }
    spannable.setSpan(span, start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    awaitClose { spannable.removeSpan(span) }
}
