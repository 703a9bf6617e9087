// Compose stand-in: V.w0_2.a is material3 Icon(painter, contentDescription, modifier, tint), from lowered callers (composer, changed, defaults: bit 2 modifier, bit 3 tint) or from composable code.
package V

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object w0_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        Y.runComposable(composer) {
            Icon(
                painter,
                contentDescription,
                if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
    }

    @Composable
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier, tint: Long) {
        Icon(painter, contentDescription, modifier, Color(tint.toULong()))
    }
}
