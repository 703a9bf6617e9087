// Compose stand-in: offsets.AnchorOffset is the minified offset lambda of an anchored drag (kind 2): the state's current offset on the x axis.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package offsets

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class AnchorOffset(kind: Int, private val state: gestures.DragAnchorState) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(state.real.requireOffset().roundToInt(), 0)
}

/** the x and y of a packed offset */
object PackedOffsets {
    @JvmStatic fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())
    @JvmStatic fun yOf(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
}
