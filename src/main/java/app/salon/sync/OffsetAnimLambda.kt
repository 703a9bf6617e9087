/*
 * Handles each velocity step of a decay fling by passing the single-axis component to the anchored
 * state's fling and deciding how much of it counts as consumed.
 */
package app.salon.sync

import androidx.compose.ui.unit.Velocity

class OffsetAnimLambda(
    private val state: FlingLambdaState,
) : suspend (Velocity) -> Velocity {
    override suspend fun invoke(p1: Velocity): Velocity {
        val available = p1
        val consumed = state.anchoredState.fling(
            if (state.orientation == Orientation.Vertical) available.y else available.x,
        )
        val orientation = state.orientation
        // Puts the consumed amount on the active axis only, so a horizontal consumption of 30
        // gives Velocity(30, 0).
        val consumedVelocity = Velocity(
            if (orientation == Orientation.Horizontal) consumed else 0f,
            if (orientation != Orientation.Vertical) 0f else consumed,
        )
        val value = state.anchoredState.value
        val lower = state.anchoredState.bounds.lower
        // The fling only counts as consumed once an outer bound is reached.
        return if (value >= state.anchoredState.bounds.upper || value <= lower) consumedVelocity else available
    }
}
