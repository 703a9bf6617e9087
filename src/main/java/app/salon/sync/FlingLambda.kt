/*
 * Runs a fling for a draggable state: with a decay spec the fling is animated through
 * OffsetAnimLambda, otherwise it goes straight to the anchored state's own fling.
 */
package app.salon.sync

import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope

class FlingLambda(
    private val state: FlingLambdaState,
    private val velocity: Velocity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val decaySpec = state.decayAnimationSpec
        if (decaySpec != null) {
            // In left-to-right mode the velocity is negated, so (120, 0) becomes (-120, 0);
            // otherwise it is passed on unchanged.
            val available = if (state.isLeftToRight()) velocity * -1f else velocity * 1f
            decaySpec.fling(available, OffsetAnimLambda(state))
        } else {
            val anchoredState = state.anchoredState
            val available = if (state.isLeftToRight()) velocity * -1f else velocity * 1f
            val consumed = anchoredState.fling(
                if (state.orientation == Orientation.Vertical) available.y else available.x,
            )
            val orientation = state.orientation
            Velocity(
                if (orientation == Orientation.Horizontal) consumed else 0f,
                if (orientation != Orientation.Vertical) 0f else consumed,
            )
        }
    }
}
