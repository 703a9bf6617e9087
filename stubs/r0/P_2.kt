// Compose stand-in: r0.P_2 is androidx.compose.ui.graphics.GraphicsLayerScope; s sets its translationY.
package r0

import androidx.compose.ui.graphics.GraphicsLayerScope

typealias P_2 = GraphicsLayerScope

fun GraphicsLayerScope.s(translationY: Float) {
    this.translationY = translationY
}
