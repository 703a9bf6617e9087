// Compose stand-in: e1.g_2 reads and makes androidx.compose.ui.unit.DpSize: g_2(packed) from the two packed dp floats, g_2.a width, g_2.b height.
package e1

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

fun g_2(packed: Long): DpSize =
    DpSize(Float.fromBits((packed shr 32).toInt()).dp, Float.fromBits(packed.toInt()).dp)

object g_2 {
    @JvmStatic fun a(size: DpSize): Float = size.width.value
    @JvmStatic fun b(size: DpSize): Float = size.height.value
}
