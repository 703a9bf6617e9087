/*
 * Returns a progress value for each call that never drops below the incoming progress state. It
 * fires onComplete once the state reaches 1 and, unless oneShot, counts the loop and restarts from
 * 0.
 */
package app.callbacks

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

class ProgressLoopAction(
    val onComplete: () -> Unit,
    val oneShot: Boolean,
    val progressState: State<Float>,
    val animationProgress: MutableFloatState,
    val autoIterations: MutableIntState,
) : () -> Float {
    override fun invoke(): Float {
        // animationProgress only ever rises here. A lower incoming value, such as 0.3 after 0.6,
        // is ignored.
        if (progressState.value > animationProgress.floatValue) {
            animationProgress.floatValue = progressState.value
        }

        if (progressState.value >= 1f) {
            onComplete()
            // onComplete runs on every call while the state stays at or above 1. In looping mode
            // this call returns 0f.
            if (!oneShot) {
                autoIterations.intValue += 1
                animationProgress.floatValue = 0f
            }
        }

        return animationProgress.floatValue
    }
}
