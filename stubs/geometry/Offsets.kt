// Compose stand-in: geometry.Offsets holds Offset's distance and minus under the names the merged helpers use.
package geometry

import androidx.compose.ui.geometry.Offset

object Offsets {
    @JvmStatic fun distance(offset: Offset): Float = offset.getDistance()
    @JvmStatic fun minus(a: Offset, b: Offset): Offset = a - b
}
