// Compose stand-in: graphics.Graphics holds RectangleShape and toArgb of a packed colour.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

object Graphics {
    @JvmField val rectangleShape: Shape = RectangleShape
    @JvmStatic fun toArgb(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()
}

object BasicShapes {
    @JvmField val RECTANGLE: Shape = RectangleShape
}

/** a linear gradient of colours (packed longs or Color) between two packed offsets */
fun GradientBrush(colors: List<*>, start: Long, end: Long, tileMode: Int): androidx.compose.ui.graphics.Brush =
    androidx.compose.ui.graphics.Brush.linearGradient(
        colors.map { if (it is androidx.compose.ui.graphics.Color) it else androidx.compose.ui.graphics.Color((it as Long).toULong()) },
        androidx.compose.ui.geometry.Offset(Float.fromBits((start shr 32).toInt()), Float.fromBits(start.toInt())),
        androidx.compose.ui.geometry.Offset(Float.fromBits((end shr 32).toInt()), Float.fromBits(end.toInt())),
    )
