/*
 * Removes every disallowed character from text being typed or pasted, with the mode choosing which
 * characters pass. It returns null when nothing was removed, so the framework keeps the input as
 * typed.
 */
package app.text

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

/**
 * Filter used in [EditText] to define allowed characters.
 * Any disallowed character is removed from the input.
 */
class AllowedCharsInputFilter(private val mode: Int) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Builds a copy of the new range that keeps only the characters allowed by the mode, so
        // "a1-b" in mode 0 becomes "a1b".
        val modified = StringBuilder().apply {
            source.subSequence(start, end).forEach {
                if (when (mode) {
                    ALPHANUMERIC -> it.isLetterOrDigit() || it == ' '
                    // Mode 1 keeps only characters in the uppercase-letter category, so "aB1"
                    // becomes "B". Every mode other than 0 and 1 keeps digits only.
                    ALPHABETIC -> it.category == CharCategory.UPPERCASE_LETTER
                    else -> it.isDigit()
                }) append(it)
            }
        }
        // Null means the range was accepted unchanged. Any other value replaces the range.
        return if (modified.toString() == source.subSequence(start, end).toString()) null
        else modified.toString().let { str ->
            if (source is Spanned) {
                SpannableString(str).also {
                    // Spans in the source range from start up to the smaller of end and the
                    // filtered length are copied onto the result, starting at offset 0.
                    TextUtils.copySpansFrom(
                        /* source = */ source,
                        /* start = */ start,
                        /* end = */ end.coerceAtMost(it.length),
                        /* kind = */ null,
                        /* dest = */ it,
                        /* destoff = */ 0
                    )
                }
            } else str
        }
    }

    companion object {
        private const val ALPHANUMERIC = 0
        private const val ALPHABETIC = 1
    }
}
