// Compose stand-in: Gb.e_2 holds the app's merged text composables and a few modifiers, handing on to material3 Text and foundation modifiers.
// Text parameters (after text): modifier, color (boxed), fontSize, fontWeight, lineHeight (packed TextUnits), maxLines,
// overflow, style, textAlign; a set bit in the defaults mask (bit 1 modifier … bit 9 textAlign) keeps Text's default.
package Gb

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object e_2 {
    /** Text(text) */
    @JvmStatic
    fun m(
        text: String?, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long,
        maxLines: Int, overflow: Int, style: TextStyle?, textAlign: Int, onTextLayout: Function1<*, *>?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val args = TextArgs(modifier, color, fontSize, fontWeight, lineHeight, maxLines, overflow, style, textAlign, defaults)
        Y.runComposable(composer) {
            @Suppress("UNCHECKED_CAST")
            val layout = onTextLayout as ((TextLayoutResult) -> Unit)?
            Text(
                text ?: "", args.modifier, args.color, args.fontSize, null, args.fontWeight, null, TextUnit.Unspecified, null,
                args.textAlign, args.lineHeight, args.overflow, true, args.maxLines, 1, layout ?: {}, args.style ?: LocalTextStyle.current,
            )
        }
    }

    /** Text(stringResource(id)) */
    @JvmStatic
    fun k(
        id: Int, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long,
        maxLines: Int, overflow: Int, style: TextStyle?, textAlign: Int, composer: Composer, changed: Int, defaults: Int,
    ) {
        val args = TextArgs(modifier, color, fontSize, fontWeight, lineHeight, maxLines, overflow, style, textAlign, defaults)
        Y.runComposable(composer) {
            Text(
                stringResource(id), args.modifier, args.color, args.fontSize, null, args.fontWeight, null, TextUnit.Unspecified, null,
                args.textAlign, args.lineHeight, args.overflow, true, args.maxLines, 1, {}, args.style ?: LocalTextStyle.current,
            )
        }
    }

    /** Text(annotatedString, inlineContent = …) */
    @JvmStatic
    fun n(
        text: AnnotatedString, inlineContent: Map<String, InlineTextContent>?, modifier: Modifier?, color: graphics.Color?,
        fontSize: Long, fontWeight: FontWeight?, lineHeight: Long, maxLines: Int, overflow: Int, style: TextStyle?, textAlign: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val args = TextArgs(modifier, color, fontSize, fontWeight, lineHeight, maxLines, overflow, style, textAlign, defaults shl 1)
        Y.runComposable(composer) {
            Text(
                text, args.modifier, args.color, args.fontSize, null, args.fontWeight, null, TextUnit.Unspecified, null,
                args.textAlign, args.lineHeight, args.overflow, true, args.maxLines, 1, inlineContent ?: emptyMap(), {},
                args.style ?: LocalTextStyle.current,
            )
        }
    }

    /** Font(resId, weight, style) */
    @JvmStatic fun s(resId: Int, weight: FontWeight, style: Int): androidx.compose.ui.text.font.Font =
        androidx.compose.ui.text.font.Font(resId, weight, androidx.compose.ui.text.font.FontStyle(style))

    /** Modifier.alpha(alpha) */
    @JvmStatic fun A(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    /** Modifier.testTag(tag) */
    @JvmStatic fun V(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    /** Modifier.fillMaxWidth() */
    @JvmStatic fun J(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** Modifier.wrapContentWidth(unbounded = unbounded) */
    @JvmStatic fun a0(modifier: Modifier, unbounded: Boolean): Modifier = modifier.wrapContentWidth(unbounded = unbounded)
}

/** The Text arguments of the merged text composables, with the defaults mask applied. */
private class TextArgs(
    modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: FontWeight?, lineHeight: Long,
    maxLines: Int, overflow: Int, style: TextStyle?, textAlign: Int, defaults: Int,
) {
    val modifier: Modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier
    val color: Color = if (defaults and 4 != 0 || color == null) Color.Unspecified else color.value
    val fontSize: TextUnit = if (defaults and 8 != 0) TextUnit.Unspecified else unpack(fontSize)
    val fontWeight: FontWeight? = if (defaults and 16 != 0) null else fontWeight
    val lineHeight: TextUnit = if (defaults and 32 != 0) TextUnit.Unspecified else unpack(lineHeight)
    /**
     * A maxLines of zero or less becomes no limit (Int.MAX_VALUE) here, whereas material3 Text
     * throws IllegalArgumentException when maxLines is not above zero.
     */
    val maxLines: Int = if (defaults and 64 != 0 || maxLines <= 0) Int.MAX_VALUE else maxLines
    val overflow: TextOverflow = when (if (defaults and 128 != 0) 1 else overflow) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
    val style: TextStyle? = if (defaults and 256 != 0) null else style
    val textAlign: TextAlign? = if (defaults and 512 != 0) null else when (textAlign) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        5 -> TextAlign.Start
        6 -> TextAlign.End
        else -> null
    }
}

/** a TextUnit from its packed form (unit type in the high bits: 1 sp, 2 em) */
internal fun unpack(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF_0000_0000L) {
        0x1_0000_0000L -> value.sp
        0x2_0000_0000L -> value.em
        else -> TextUnit.Unspecified
    }
}
