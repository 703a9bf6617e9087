/*
 * Turns the long positional argument lists of the screens' text calls into one Material Text call
 * each. plainText, resText, styledText and linkText resolve their string and pass it to show,
 * which maps the integer overflow and alignment codes through the private tables and runs the Text
 * with the caller's composer. idText instead forwards its arguments to UiCommon.resourceText.
 */
package common

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.obrolio.android.core.ui.util.Text as UiText

/**
 * Text composables of the lowered screens: plain, resource and resolvable text with the optional
 * max lines (0 for no limit), overflow (1 clip, 2 ellipsis, 3 visible) and alignment (the
 * TextAlign code, 0 for none) slots the callers pass.
 */
object TextViews {
    /**
     * Every code other than 2 and 3, including 0 and 1, clips; for example, overflow 2 with
     * maxLines 1 ends a long line in an ellipsis.
     */
    private fun overflowOf(code: Int): TextOverflow = when (code) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }

    /**
     * Any code outside 1 to 6, such as 0, gives null, so Text keeps the style's own alignment.
     */
    private fun alignOf(code: Int): TextAlign? = when (code) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }

    @Suppress("UNCHECKED_CAST")
    private fun show(
        text: @Composable () -> String, modifier: Modifier?, color: Color, maxLines: Int, overflow: Int, style: TextStyle,
        align: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer,
    ) {
        // A maxLines of 0 or below becomes Int.MAX_VALUE, so 0 shows every line and 2 stops after
        // two; the block is cast to its function form and called directly with the caller's
        // composer.
        val block: @Composable () -> Unit = {
            Text(
                text(), modifier ?: Modifier, color, style = style, textAlign = alignOf(align), overflow = overflowOf(overflow),
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, onTextLayout = onTextLayout ?: {},
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A null color becomes Color.Unspecified, so the color from the style applies.
     */
    @JvmStatic
    fun plainText(
        text: String, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: Any?, letterSpacing: Long, maxLines: Int,
        overflow: Int, style: TextStyle, align: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = show({ text }, modifier, color?.value ?: Color.Unspecified, maxLines, overflow, style, align, onTextLayout, composer)

    /**
     * The text is resolved inside the block against the resources of the composition's
     * LocalContext.
     */
    @JvmStatic
    fun resText(
        text: UiText, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: Any?, letterSpacing: Long, maxLines: Int,
        overflow: Int, style: TextStyle, align: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = show({ text.resolveString(LocalContext.current.resources) }, modifier, color?.value ?: Color.Unspecified, maxLines, overflow, style, align, onTextLayout, composer)

    /**
     * Forwards to UiCommon.resourceText with the same arguments in the same order; this path has
     * no layout callback or alignment code.
     */
    @JvmStatic
    fun idText(
        textRes: Int, modifier: Modifier?, color: graphics.Color, fontSize: Long, fontWeight: Any?, letterSpacing: Long, maxLines: Int,
        overflow: Int, style: TextStyle, unused: Int, composer: Composer, changed: Int, defaults: Int,
    ) = UiCommon.resourceText(textRes, modifier, color, fontSize, fontWeight, letterSpacing, maxLines, overflow, style, unused, composer, changed, defaults)

    /**
     * The color arrives as a packed Long and is rebuilt into a Color from its unsigned bits; the
     * line limit, overflow and alignment are fixed at 0, which means no limit, clipping and the
     * style's alignment.
     */
    @JvmStatic
    fun styledText(text: UiText, color: Long, style: TextStyle, modifier: Modifier?, unused: Int, composer: Composer, changed: Int) =
        show({ text.resolveString(LocalContext.current.resources) }, modifier, Color(color.toULong()), 0, 0, style, 0, null, composer)

    /** the link text; a click hands the link to onClick */
    @JvmStatic
    fun linkText(
        text: UiText, onClick: Function1<*, *>, style: TextStyle, modifier: Modifier?, unused: Boolean, unused1: Int, unused2: Any?,
        unused3: Int, color: Long, composer: Composer, changed: Int, defaults: Int,
    ) {
        // The clickable is chained after the caller's modifier, and a click hands the UiText
        // itself, not its resolved string, to onClick.
        @Suppress("UNCHECKED_CAST")
        val clickable = (modifier ?: Modifier).clickable { (onClick as (Any?) -> Any?)(text) }
        show({ text.resolveString(LocalContext.current.resources) }, clickable, Color(color.toULong()), 0, 0, style, 0, null, composer)
    }

    /** a label that takes the rest of its row */
    @JvmStatic
    fun textModifier(modifier: Modifier): Modifier = with(layout.ScopeInstance.INSTANCE) { modifier.weight(1f, true) }
}
