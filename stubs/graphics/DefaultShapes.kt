// Compose stand-in: graphics.DefaultShapes.plain is RectangleShape; SolidBrush(color) a SolidColor brush of a packed colour.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

object DefaultShapes {
    @JvmField val plain: Shape = RectangleShape
}

fun SolidBrush(color: Long): SolidColor = SolidColor(androidx.compose.ui.graphics.Color(color.toULong()))
