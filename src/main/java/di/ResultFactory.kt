package di

import android.widget.TextView
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.ui.unit.Velocity
import app.result.FailureResult
import app.result.Result
import com.obrolio.android.core.ui.util.Text
import textviews.applyText
import kotlin.math.abs

/**
 * A merged class: as a type, the state of the in-app review flow (Loading, ReviewFlowReady,
 * ReviewFlowError); its companion holds helpers that build and observe Results.
 */
abstract class ResultFactory {
    companion object {
        /**
         * Wraps throwable as a failed Result.
         */
        @JvmStatic
        fun failure(throwable: Throwable): FailureResult = FailureResult(throwable)

        /**
         * Hands a failure's throwable to onFailure; returns result unchanged either way.
         */
        @JvmStatic
        fun <T> onResult(result: Result<T>, onFailure: (Throwable) -> Any?): Result<T> {
            if (result is FailureResult) onFailure(result.throwable)
            return result
        }

        /**
         * Shows text in textView; null clears it.
         */
        @JvmStatic
        fun fetch(textView: TextView, text: Text?) = textView.applyText(text)

        /**
         * Settles a top app bar after a drag: a leftover velocity first flings its height offset
         * with flingAnimationSpec, then a bar left part-way snaps to fully expanded or collapsed
         * (whichever is nearer) with snapAnimationSpec. Returns the velocity left unconsumed.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        suspend fun settle(
            state: TopAppBarState,
            velocity: Float,
            snapAnimationSpec: AnimationSpec<Float>?,
            flingAnimationSpec: DecayAnimationSpec<Float>?,
        ): Velocity {
            // A bar already (almost) fully expanded or collapsed has nothing to settle.
            if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f) {
                return Velocity.Zero
            }
            var remainingVelocity = velocity
            if (flingAnimationSpec != null && abs(velocity) > 1f) {
                var lastValue = 0f
                AnimationState(initialValue = 0f, initialVelocity = velocity).animateDecay(flingAnimationSpec) {
                    val delta = value - lastValue
                    val initialHeightOffset = state.heightOffset
                    state.heightOffset = initialHeightOffset + delta
                    val consumed = abs(initialHeightOffset - state.heightOffset)
                    lastValue = value
                    remainingVelocity = this.velocity
                    // Stops once the offset no longer follows the fling.
                    if (abs(delta - consumed) > 0.5f) cancelAnimation()
                }
            }
            if (snapAnimationSpec != null && state.heightOffset < 0 && state.heightOffset > state.heightOffsetLimit) {
                AnimationState(initialValue = state.heightOffset).animateTo(
                    if (state.collapsedFraction < 0.5f) 0f else state.heightOffsetLimit,
                    animationSpec = snapAnimationSpec,
                ) { state.heightOffset = value }
            }
            return Velocity(0f, remainingVelocity)
        }
    }
}
