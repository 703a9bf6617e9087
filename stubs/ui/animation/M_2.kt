// Compose stand-in: ui.animation.M_2 is an exit transition built from transition data (its slide, as slideOut); b = ExitTransition.None.
package ui.animation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class M_2 private constructor(@JvmField val a: ExitTransition) {
    constructor(data: X_2) : this(exitOf(data))

    companion object {
        @JvmField val b: M_2 = M_2(ExitTransition.None)
    }
}

@Suppress("UNCHECKED_CAST")
private fun exitOf(data: X_2): ExitTransition {
    val slide = data.slide ?: return ExitTransition.None
    val offset = slide.a as (IntSize) -> IntOffset
    val spec = (slide.b as FiniteAnimationSpec<IntOffset>?) ?: spring()
    return slideOut(spec, offset)
}
