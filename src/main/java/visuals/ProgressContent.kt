/*
 * Draws a full-width linear progress bar centred in the enclosing box, its fill read from a float
 * animation owned by the caller.
 */
package visuals

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Kind 7: the progress screen's bar, filled to the animation's value. */
class ProgressContent(private val kind: Int, private val animation: Animatable<Float, AnimationVector1D>) : (BoxScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        // Alignment.Center needs the box's scope, hence the with(scope); the progress is passed as
        // a lambda so each read takes the animation's current value.
        val block: @Composable () -> Unit = {
            with(scope) { LinearProgressIndicator({ animation.value }, Modifier.fillMaxWidth().align(Alignment.Center)) }
        }
        (block as (Composer, Int) -> Unit)(composer, 1)
    }
}
