/*
 * Exposes the duration, value, velocity and end-velocity queries of a VectorAnimationSpec with no
 * state or arithmetic of its own, so every result is exactly what the wrapped spec returns.
 */
package app.springspec

import androidx.compose.animation.core.AnimationVector
import app.animation.VectorAnimationSpec

/** Hands every call on to the wrapped vector spec. */
class SpecWrapper(private val spec: VectorAnimationSpec) {
    fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long =
        spec.getDurationNanos(initialValue, targetValue, initialVelocity)

    /**
     * Takes the same three vectors as getDurationNanos plus a play time, so the wrapped spec
     * decides how play times beyond its duration are answered.
     */
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        spec.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        spec.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        spec.getEndVelocity(initialValue, targetValue, initialVelocity)
}
