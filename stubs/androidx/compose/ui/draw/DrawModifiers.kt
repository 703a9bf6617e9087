// Compose stand-in: androidx.compose.ui.draw.DrawModifiers.drawBehind is Modifier.drawBehind.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun drawBehind(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
