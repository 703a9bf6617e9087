// Compose stand-in: q7.f_2.e(colors) is Brush.verticalGradient of boxed colours.
package q7

import androidx.compose.ui.graphics.Brush

object f_2 {
    @JvmStatic fun e(colors: List<*>): Brush =
        Brush.verticalGradient(colors.map { (it as graphics.Color).value })
}
