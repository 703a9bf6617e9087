// Stand-in: texts.TextViews holds the app's text composables (common.TextViews) under the other names lowered code uses: textRes, text, resText, linkText.
package texts

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import common.TextViews as Texts

object TextViews {
    @JvmStatic
    fun textRes(
        textRes: Int, modifier: Modifier?, color: graphics.Color, fontSize: Long, fontWeight: Any?, letterSpacing: Long, maxLines: Int,
        overflow: Int, style: TextStyle, unused: Int, composer: Composer, changed: Int, defaults: Int,
    ) = Texts.idText(textRes, modifier, color, fontSize, fontWeight, letterSpacing, maxLines, overflow, style, unused, composer, changed, defaults)

    @JvmStatic
    fun text(
        text: String, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: Any?, letterSpacing: Long, maxLines: Int,
        overflow: Int, style: TextStyle, align: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = Texts.plainText(text, modifier, color, fontSize, fontWeight, letterSpacing, maxLines, overflow, style, align, onTextLayout, composer, changed, changed1, defaults)

    @JvmStatic
    fun resText(
        text: com.obrolio.android.core.ui.util.Text, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, maxLines: Int, overflow: Int, style: TextStyle, align: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Texts.resText(text, modifier, color, fontSize, fontWeight, letterSpacing, maxLines, overflow, style, align, onTextLayout, composer, changed, changed1, defaults)

    @JvmStatic
    fun linkText(
        text: com.obrolio.android.core.ui.util.Text, onClick: Function1<*, *>, style: TextStyle, modifier: Modifier?, unused: Boolean,
        unused1: Int, unused2: Any?, unused3: Int, color: Long, composer: Composer, changed: Int, defaults: Int,
    ) = Texts.linkText(text, onClick, style, modifier, unused, unused1, unused2, unused3, color, composer, changed, defaults)
}
