package app.util2

import android.os.Parcelable
import app.inbox.SavedValue
import app.support2.TaggedHolder
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object ContentScreen {
    /** colorResource(id) as a packed colour, for lowered callers. */
    @JvmStatic
    fun colorResource(composer: androidx.compose.runtime.Composer, id: Int): Long {
        var color = 0L
        Y.runComposable(composer) { color = androidx.compose.ui.res.colorResource(id).value.toLong() }
        return color
    }

    /** The key a store's internal state is saved under in its saved state. */
    const val INTERNAL_STATE_KEY = "internalState"

    /**
     * A store's internal state: the value saved by an earlier instance of the same screen, else
     * [defaultValue]. Each change is saved again while [scope] lives; a value that a saved-state
     * bundle cannot hold is kept in memory only.
     */
    @JvmStatic
    fun savedValueOf(scope: CoroutineScope, holder: TaggedHolder, defaultValue: Any): SavedValue {
        val flow = MutableStateFlow(holder.getSavedValue(INTERNAL_STATE_KEY) ?: defaultValue)
        scope.launch {
            flow.collect { value ->
                if (value is Parcelable || value is Serializable) holder.saveValue(value, INTERNAL_STATE_KEY)
            }
        }
        return SavedValue(flow)
    }

    /** The font resource [id] (ResourcesCompat.getFont); null when it cannot be loaded. */
    @JvmStatic
    fun getFont(context: android.content.Context, id: Int): android.graphics.Typeface? =
        androidx.core.content.res.ResourcesCompat.getFont(context, id)

    /** The font resource [id]; a missing font throws Resources.NotFoundException (Context.loadFont). */
    @JvmStatic
    fun loadFont(context: android.content.Context, id: Int): android.graphics.Typeface = context.loadFont(id)

    /** A span drawing its text in [typeface] (Typeface.toTypefaceSpan). */
    @JvmStatic
    fun typefaceSpan(typeface: android.graphics.Typeface): android.text.style.MetricAffectingSpan = typeface.toTypefaceSpan()

    /** Sets each of [spans] over the first place [text] appears in [string] (SpannableString.setSpans). */
    @JvmStatic
    fun applySpans(string: android.text.SpannableString, text: String, vararg spans: Any) {
        for (span in spans) {
            val start = string.indexOf(text)
            if (start >= 0 && text.isNotEmpty()) {
                string.setSpan(span, start, start + text.length, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
