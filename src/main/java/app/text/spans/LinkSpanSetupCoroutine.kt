/*
 * Finds the first case-sensitive occurrence of a link key in spannable text, styles it with a
 * loaded font and makes it clickable, with clicks sent into the given producer scope. It then
 * suspends until that producer closes and removes both spans.
 */
package app.text.spans

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import app.util2.loadFont
import app.util2.toTypefaceSpan
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun linkSpanSetupCoroutine(
    scope: ProducerScope<Unit>,
    text: SpannableString,
    linkKey: String,
    context: Context,
    customFontResId: Int,
    linkColor: Int,
) {
    // Example: the key "here" in "Tap here" starts at 4, so both spans cover offsets 4 up to 8.
    val span = text.indexOf(
        string = linkKey,
        startIndex = 0,
        ignoreCase = false
    )

    // not found
    if (span == -1) return

    val clickSpan = LinkClickSpan(
        scope = scope,
        color = linkColor
    )
    val typefaceSpan = context.loadFont(customFontResId).toTypefaceSpan()

    text.setSpan(
        typefaceSpan,
        span,
        span + linkKey.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text.setSpan(
        clickSpan,
        span,
        span + linkKey.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    // Keep the spans until the flow is closed, then take them off the text
    scope.awaitClose {
        text.removeSpan(typefaceSpan)
        text.removeSpan(clickSpan)
    }
}
