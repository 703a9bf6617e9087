// Compose stand-in: ui.animation.L_2 is an enter transition built from transition data (its slide, as slideIn); b = EnterTransition.None.
package ui.animation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.slideIn
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class L_2 private constructor(@JvmField val a: EnterTransition) {
    constructor(data: X_2) : this(enterOf(data))

    companion object {
        @JvmField val b: L_2 = L_2(EnterTransition.None)
    }
}

@Suppress("UNCHECKED_CAST")
private fun enterOf(data: X_2): EnterTransition {
    val slide = data.slide ?: return EnterTransition.None
    val offset = slide.a as (IntSize) -> IntOffset
    val spec = (slide.b as FiniteAnimationSpec<IntOffset>?) ?: spring()
    return slideIn(spec, offset)
}
