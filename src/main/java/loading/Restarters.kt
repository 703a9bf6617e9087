package loading

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.util4.UiHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import runtime.ComposeUtils.updateChangedFlags

/** Restarts UiHelpers.renderContent with the captured duration. */
class ProgressRestarter(private val duration: Long, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        UiHelpers.renderContent(duration, composer, updateChangedFlags(changed or 1))
    }
}

/** Restarts UiHelpers.renderGradientOverlay (kind 0) with the captured values. */
class GradientRestarter(private val changed: Int, private val kind: Int, private val colors: List<*>, private val onClick: Function0<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        UiHelpers.renderGradientOverlay(colors, onClick, composer, updateChangedFlags(changed or 1))
    }
}

/**
 * The progress screen's launched effect: the animation runs from the saved progress to the end
 * over the duration (linearly), in the remembered scope; the running job is kept in the state
 * and the saved progress follows the animation.
 */
class ProgressEffect(
    private val scope: CoroutineScope,
    private val state: MutableState<Any?>,
    private val animation: Animatable<Float, AnimationVector1D>,
    private val durationMillis: Long,
    private val progress: MutableFloatState,
    unused: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(effectScope: Any?, continuation: Any?): Any? {
        state.value = scope.launch {
            val remaining = ((1f - animation.value) * durationMillis).toInt().coerceAtLeast(0)
            animation.animateTo(1f, tween(remaining, easing = LinearEasing)) { progress.floatValue = value }
        }
        return Unit
    }
}
