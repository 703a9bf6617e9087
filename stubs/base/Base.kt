// Compose stand-ins: base.AnimatedValue is an Animatable float, AnimationSpecs.animatedValue makes one; GroupErrors.missingBranch is the failure of a composable branch that cannot be reached.
package base

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer

typealias AnimatedValue = Animatable<Float, AnimationVector1D>

object AnimationSpecs {
    @JvmStatic fun animatedValue(initial: Float): Animatable<Float, AnimationVector1D> = Animatable(initial)
}

object GroupErrors {
    @JvmStatic
    fun missingBranch(composer: Composer, key: Int, unused: Boolean): IllegalStateException =
        IllegalStateException("Unexpected branch in group $key")
}

/** Kind 27: constraint helpers changed, so the remeasure state is bumped. */
class HelpersChangedCallback(private val state: androidx.compose.runtime.MutableState<Any?>, kind: Int, private val constraintSet: Any?) : () -> Unit {
    override fun invoke() {
        state.value = (state.value as? Long ?: 0L) + 1
    }
}
