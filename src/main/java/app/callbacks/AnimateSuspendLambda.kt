/*
 * Runs as a suspend callback: it snaps an Animatable to the shared progress value, then tweens it
 * to 1 over durationMillis, passing each frame to an ActionLambda built on the same progress.
 */
package app.callbacks

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import app.ui.compose.ActionLambda
import kotlinx.coroutines.CoroutineScope

class AnimateSuspendLambda(
    val animation: Animatable<Float, AnimationVector1D>,
    val durationMillis: Long,
    val progress: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Snapping first makes the tween resume from the stored progress, e.g. 0.4, rather than
        // from the Animatable's own last value.
        animation.snapTo(progress.floatValue)

        animation.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = durationMillis.toInt(), easing = A.E_2.c),
            block = ActionLambda(animation, 17, progress),
        )
    }
}
