/*
 * Supplies five fixed composable lambdas, one per kind, shared through the companion object so
 * that every caller reuses the same instances. Each invoke casts its first argument to the
 * receiver its kind expects and skips when the change flags and the composer allow it. Otherwise
 * it draws one fixed piece of content: a loading indicator, a text, an icon with text, an icon, or
 * a full-width label.
 */
package app.checkin6

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingIndicator
import app.ui.text.ResTextLabel
import app.ui.text.ResText_componentInvoke
import app.ui.theme.TextConfig
import app.ui.theme.resourceColor
import com.bumptech.glide.d_2
import com.obrolio.android.core.ui.util.ResText

class ButtonContent(val kind: Int) : (Any, Composer, Int) -> Unit {
    override operator fun invoke(
        a: Any,
        c: Composer,
        p3: Int,
    ) {
        // Kind picks both the content and the expected type of a; passing the wrong receiver makes
        // the cast throw ClassCastException.
        when (kind) {
            0 -> {
                a as ColumnScope
                // If the flags masked with 0x51 equal 0x10 while the composer is skipping,
                // recomposition reuses the earlier output instead of drawing again.
                if ((p3 and 0x51) == 0x10 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // Kind 0 draws only a LoadingIndicator inside a column.
                    LoadingIndicator(c, 0)
                }
            }
            1 -> {
                a as RowScope
                if ((p3 and 0x51) == 0x10 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The text color comes from a color resource; the else branch reuses the same
                    // string resource id as a full-width label.
                    val color = resourceColor(c, 2131035100)
                    val resText = ResText(2131951752)
                    val textStyle = TextConfig.Body
                    ResText_componentInvoke(
                        resText,
                        null,
                        color,
                        0L,
                        null,
                        0L,
                        0,
                        0,
                        textStyle,
                        3,
                        null,
                        c,
                        0,
                        0,
                        1274,
                    )
                }
            }
            2 -> {
                a as RowScope
                if ((p3 and 0x51) == 0x10 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The icon and the text share the theme's onPrimary color; the 20.dp icon is
                    // followed by the text, indented 6.dp from it.
                    val painter = painterResource(2131165389, c, 0)
                    val size = d_2.H(c).onPrimary
                    val modifier = Modifier
                    Icon(painter, null, modifier.size(20.dp), size, c, 440, 0)
                    val color = d_2.H(c).onPrimary
                    val textStyle = TextConfig.Body
                    ResText_componentInvoke(
                        ResText(2131951939),
                        modifier.padding(start = 6.dp),
                        color,
                        0L,
                        null,
                        0L,
                        0,
                        0,
                        textStyle,
                        0,
                        null,
                        c,
                        48,
                        0,
                        1784,
                    )
                }
            }
            3 -> {
                // Kind 3 expects a String as its first argument and draws an icon tinted with
                // iconTint, padded 4.dp at the start before c_2.c is chained on.
                val s = a as String
                if ((p3 and 0x51) == 0x10 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val painter = painterResource(2131165375, c, 0)
                    val size = d_2.H(c).iconTint
                    val modifier = Modifier
                    val modifier2 = modifier.padding(start = 4.dp)
                    Icon(painter, null, modifier2.then(c_2.c), size, c, 440, 0)
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so kind 4 and any larger value draw the
                // same single-line, full-width label.
                a as RowScope
                if ((p3 and 0x51) == 0x10 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val color = resourceColor(c, 2131035199)
                    val textStyle = TextConfig.Body
                    ResTextLabel(ResText(2131951752), Modifier.fillMaxWidth(1.0f), color, textStyle, 1, c, 384, 0)
                }
            }
        }
    }

    /**
     * Kind is fixed per instance, so these five objects cover each branch of invoke once.
     */
    companion object {
        val clickableCardContent = ButtonContent(0)
        val secondaryButtonContent = ButtonContent(1)
        val primaryButtonContent = ButtonContent(2)
        val iconContent = ButtonContent(3)
        val textButtonContent = ButtonContent(4)
    }
}
