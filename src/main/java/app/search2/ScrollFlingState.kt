/*
 * Lets one object serve either as a keyframe provider backed by a single keyframe or as a nested
 * scroll connection driving an anchored offset state. Which role works depends on the constructor
 * used, since each override casts source to the type it needs. When scrolling, upward drags move
 * the sheet before the child scrolls, leftover drags move it afterwards, and flings settle it.
 */
package app.search2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import app.animation.keyframe.KeyframeProvider
import app.animation.model.AnimationKeyframe
import app.gestures.AnchoredOffsetState

/**
 * Wraps either a single keyframe or an anchored offset state. For the offset state it
 * forwards vertical drags and flings to the sheet; [lastValue] is then the offset above
 * which an upward fling is consumed, otherwise the last progress checked by [isCached].
 */
class ScrollFlingState private constructor(
    val source: Any,
    var lastValue: Float,
) : NestedScrollConnection, KeyframeProvider {

    /**
     * Only the first keyframe is kept, so the list must be non-empty; starting lastValue at -1f
     * makes the first isCached call miss unless progress is exactly -1.
     */
    constructor(others: List<AnimationKeyframe>) : this(
        source = others[0],
        lastValue = -1f,
    )

    constructor(state: AnchoredOffsetState, lastValue: Float) : this(
        source = state,
        lastValue = lastValue,
    )

    override fun startProgress(): Float = (source as AnimationKeyframe).startProgress()

    /**
     * Remembers one progress value: calling with 0.5f and then 0.5f again returns false and then
     * true, while any different value in between resets it.
     */
    override fun isCached(progress: Float): Boolean {
        if (lastValue == progress) {
            return true
        }
        lastValue = progress
        return false
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (source != NestedScrollSource.Drag) {
            return Offset.Zero
        }
        return (this.source as AnchoredOffsetState).dispatchDelta(available.y)
    }

    override fun endProgress(): Float = (source as AnimationKeyframe).endProgress()

    override fun isEmpty(): Boolean = false

    override fun currentKeyframe(): AnimationKeyframe = source as AnimationKeyframe

    override fun isValueChanged(progress: Float): Boolean = !(source as AnimationKeyframe).isStatic()

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // Negative y means an upward move, so upward drags move the sheet before the child can
        // scroll; downward drags reach the sheet only through onPostScroll.
        if (delta < 0f && source == NestedScrollSource.Drag) {
            return (this.source as AnchoredOffsetState).dispatchDelta(delta)
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        (source as AnchoredOffsetState).settle(available.y)
        return available
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val velocity = available.y
        if (velocity < 0f) {
            val state = source as AnchoredOffsetState
            // lastValue acts as a threshold: with lastValue 0f and the offset at 300f, an upward
            // fling settles the sheet and is fully consumed before the child sees it.
            if (state.offsetState.floatValue > lastValue) {
                state.settle(velocity)
                return available
            }
        }
        return Velocity.Zero
    }

    /** Moves the offset by [delta] and returns the consumed part as a vertical offset. */
    private fun AnchoredOffsetState.dispatchDelta(delta: Float): Offset {
        val newOffset = offsetForDelta(delta)
        // A NaN offset counts as 0 for the difference: if offsetForDelta gives 70f from 100f the
        // result is Offset(0f, -30f), and a NaN difference yields Offset.Zero.
        val oldOffset = if (offsetState.floatValue.isNaN()) 0f else offsetState.floatValue
        offsetState.floatValue = newOffset
        val consumed = newOffset - oldOffset
        return if (consumed.isNaN()) Offset.Zero else Offset(0f, consumed)
    }
}
