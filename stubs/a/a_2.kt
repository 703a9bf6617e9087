// Compose stand-in: a.a_2 holds merged helpers: R the ConstraintLayout measure policy, M lerp, f a packed IntOffset, U stringResource.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
package a

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

object a_2 {
    /**
     * The measure policy of an inline-DSL ConstraintLayout and the callback that asks for a new
     * measure when its helpers change, remembered at this point of composition.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun R(scope: ConstraintLayoutScope, remeasure: MutableState<Any?>, holder: k1.x_2, composer: Composer): Pair<MeasurePolicy, () -> Unit> {
        composer.startReplaceableGroup(-1440254520)
        val measurer = holder.measurer
        var constraintSet = composer.rememberedValue()
        if (constraintSet === Composer.Empty) {
            constraintSet = ConstraintSetForInlineDsl(scope)
            composer.updateRememberedValue(constraintSet)
        }
        val set = constraintSet as ConstraintSetForInlineDsl
        var pair = composer.rememberedValue()
        if (pair === Composer.Empty) {
            val policy = MeasurePolicy { measurables, constraints: Constraints ->
                val size = measurer.performMeasure(constraints, layoutDirection, set, measurables, androidx.constraintlayout.core.widgets.Optimizer.OPTIMIZATION_STANDARD)
                remeasure.value
                layout(size.width, size.height) {
                    val placement = this
                    with(measurer) { placement.performLayout(measurables) }
                }
            }
            val onHelpersChanged: () -> Unit = {
                remeasure.value = !(remeasure.value as Boolean)
                set.knownDirty = true
            }
            pair = Pair(policy, onHelpersChanged)
            composer.updateRememberedValue(pair)
        }
        composer.endReplaceableGroup()
        return pair as Pair<MeasurePolicy, () -> Unit>
    }

    /** linear interpolation from start to stop */
    @JvmStatic fun M(start: Float, stop: Float, fraction: Float): Float = start + (stop - start) * fraction

    /** IntOffset(x, y) */
    @JvmStatic fun f(x: Int, y: Int): IntOffset = IntOffset(x, y)

    /** stringResource(id) */
    @JvmStatic
    fun U(composer: Composer, id: Int): String {
        var text = ""
        Y.runComposable(composer) { text = stringResource(id) }
        return text
    }
}
