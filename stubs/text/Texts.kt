// Compose stand-in: text.Texts.label is material3's Text in the lowered form (colour, sizes as packed TextUnits, overflow and maxLines as ints).
package text

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object Texts {
    /**
     * Any type other than sp is read as em.
     */
    private fun unpack(packed: Long): TextUnit =
        if (units.TextUnits.type(packed) == 0x1_0000_0000L) units.TextUnits.value(packed).sp else units.TextUnits.value(packed).em

    /**
     * textAlign is ignored; overflow 2 gives Ellipsis and any other value Clip; a maxLines of zero
     * or less means no limit.
     */
    @JvmStatic
    fun label(
        text: String, modifier: Modifier, color: graphics.Color, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        overflow: Int, textAlign: Int, style: TextStyle?, maxLines: Int, composer: androidx.compose.runtime.Composer, changed: Int, changed1: Int,
    ) {
        val size = if (fontSize == 0L) TextUnit.Unspecified else unpack(fontSize)
        val spacing = if (letterSpacing == 0L) TextUnit.Unspecified else unpack(letterSpacing)
        Y.runComposable(composer) {
            Text(
                text, modifier, color.value, size, fontWeight = fontWeight, letterSpacing = spacing,
                overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style ?: TextStyle.Default,
            )
        }
    }
}
