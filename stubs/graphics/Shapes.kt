// Compose stand-in: graphics.Shapes.defaultShape is the shape a component uses by default (RectangleShape).
package graphics

object Shapes {
    @JvmField val defaultShape: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape
}
