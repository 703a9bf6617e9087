/*
 * Acts as a composable lambda with two render modes chosen by kind: a top app bar whose actions
 * are built from a ColorStyle, or a clickable body text. Each public constructor fixes kind
 * together with the matching content and action types, so the casts in invoke match what was
 * stored.
 */
package app.checkin6

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.checkin.topbar.ActionsContent
import com.obrolio.android.core.ui.util.Text
import app.ui.text.ResText_componentInvoke
import app.ui.theme.TextConfig
import app.ui.theme.resourceColor

/**
 * The constructor is private so that kind can only be paired with its content and action by the
 * two constructors below; a mismatched pair would make the casts in invoke throw
 * ClassCastException.
 */
class BottomShadowButtonContent private constructor(
    val kind: Int,
    val color: Color,
    val content: Any,
    val action: Function<*>,
) : (Any, Composer, Int) -> Unit {
    constructor(color: Color, colorStyle: ColorStyle, onClick: () -> Unit) : this(
        0,
        color,
        colorStyle,
        onClick,
    )

    constructor(text: Text, color: Color, onClick: (Modifier) -> Unit) : this(
        1,
        color,
        text,
        onClick,
    )

    override operator fun invoke(p1: Any, c: Composer, p3: Int) {
        val content = content
        val action = action
        if (kind == 0) {
            p1 as BoxScope
            // When the masked change flags equal 0x10 and the composer reports skipping, the
            // earlier output is kept and the body is not run again.
            if ((p3 and 0x51) == 0x10 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val scrolledColor = resourceColor(c, 2131035182)
                // The bar's container uses the stored color, while its scrolled color comes from a
                // color resource.
                val colors = TopAppBarDefaults.topAppBarColors(color, scrolledColor, c, 14)
                val insets = G.b_2.e(c).f
                val actions = g0.b_2.c(
                    -1301268485,
                    ActionsContent(content as ColorStyle, 15, action as () -> Unit),
                    c,
                )
                TopAppBar(
                    TopBarLambdas.title,
                    null,
                    null,
                    actions,
                    0.0f,
                    insets,
                    colors,
                    null,
                    c,
                    3078,
                    150,
                )
            }
        } else {
            // Kind 1 needs a RowScope receiver; the stored text is drawn in the stored color with
            // Body style, and the (Modifier) -> Unit action serves as its click callback.
            p1 as RowScope
            if ((p3 and 0x51) == 0x10 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                val textStyle = TextConfig.Body
                val onClick = action as (Modifier) -> Unit
                ResText_componentInvoke(
                    content as Text,
                    null,
                    color,
                    0L,
                    null,
                    0L,
                    1,
                    0,
                    textStyle,
                    3,
                    onClick,
                    c,
                    1572864,
                    0,
                    186,
                )
            }
        }
    }
}
