package app.textui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

/** The app's text composable for lowered callers (see common.TextViews); a null text shows as empty (a placeholder line). */
object TextComposables {
    @JvmStatic
    fun TextWithStyle(
        text: com.obrolio.android.core.ui.util.Text?, modifier: Modifier?, color: graphics.Color?, fontSize: Long, fontWeight: Any?,
        letterSpacing: Long, maxLines: Int, overflow: Int, style: TextStyle, align: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = common.TextViews.resText(text ?: app.text.StringText(""), modifier, color, fontSize, fontWeight, letterSpacing, maxLines, overflow, style, align, onTextLayout, composer, changed, changed1, defaults)
}
