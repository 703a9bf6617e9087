// Compose stand-in: z.o_2(factor, kind) is the slide offset of the results sheet's transitions: kinds 14 and 16 slide along the height, 15 and 17 along the width, by factor(size).
package z

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class o_2(@JvmField val factor: Function1<*, *>, @JvmField val kind: Int) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize): IntOffset {
        val f = factor as (Int) -> Int
        return when (kind) {
            15, 17 -> IntOffset(f(size.width), 0)
            else -> IntOffset(0, f(size.height))
        }
    }
}
