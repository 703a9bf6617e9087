package app.animation

import androidx.compose.animation.core.FloatAnimationSpec
import androidx.compose.animation.core.FloatSpringSpec
import androidx.compose.animation.core.VectorizedSpringSpec

// Compose's animation vectors and spring specs under the names TaggedHolder's spec roles use.
typealias AnimationVector = androidx.compose.animation.core.AnimationVector
typealias FloatSpec = FloatAnimationSpec
typealias FloatSpring = FloatSpringSpec

/** An animation over vectors, as the spec roles of TaggedHolder implement it. */
interface VectorAnimationSpec {
    fun isInfinite(): Boolean
    fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long
    fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
    fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector
}

/** One float spec per dimension of a vector. */
interface IndexedSpecs {
    fun get(index: Int): FloatSpec
}

/** A spring over vectors with a per-dimension visibility threshold: Compose's vectorized spring. */
class VectorSpring(dampingRatio: Float, stiffness: Float, threshold: AnimationVector) : VectorAnimationSpec {
    private val spring = VectorizedSpringSpec(dampingRatio, stiffness, threshold)

    override fun isInfinite(): Boolean = spring.isInfinite

    override fun getDurationNanos(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): Long =
        spring.getDurationNanos(initialValue, targetValue, initialVelocity)

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        spring.getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        spring.getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: AnimationVector, targetValue: AnimationVector, initialVelocity: AnimationVector): AnimationVector =
        spring.getEndVelocity(initialValue, targetValue, initialVelocity)
}

/**
 * One arc of a keyframe arc path: from (startX, startY) at startTime to (endX, endY) at endTime,
 * drawn as a quarter ellipse in [mode]'s direction (1 or 2), or straight (3 and up).
 */
class ArcSegment(
    val mode: Int,
    val startTime: Float,
    val endTime: Float,
    val startX: Float,
    val startY: Float,
    val endX: Float,
    val endY: Float,
)
