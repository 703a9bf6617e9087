// Compose stand-in: textrange.TextRanges reads a TextRange's start and end.
package textrange

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic fun start(range: TextRange): Int = range.start
    @JvmStatic fun end(range: TextRange): Int = range.end
}
