// Compose stand-in: V.P0_2 makes material3 ripples: a(bounded, radius, color), b(color) with the default bounds and radius.
package V

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object P0_2 {
    @JvmStatic fun a(bounded: Boolean, radius: Dp, color: Long): IndicationNodeFactory =
        ripple(bounded, radius, Color(color.toULong()))

    @JvmStatic fun b(color: Long): IndicationNodeFactory = ripple(color = Color(color.toULong()))
}
