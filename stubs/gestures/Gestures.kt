// Compose stand-ins: gestures.* are foundation's anchored-drag state and pointer drag helpers under minified names, handing on to the real ones.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

typealias Axis = androidx.compose.foundation.gestures.Orientation

class AnchorSet(@JvmField val anchors: DraggableAnchors<Any?>)

object DragDefaults {
    /** accepts every value change */
    @JvmField val none: (Any?) -> Boolean = { true }
}

class DragAnchorState(
    initialValue: Any?,
    positionalThreshold: (Float) -> Float,
    velocityThreshold: () -> Float,
    snapAnimationSpec: AnimationSpec<Float>,
    decayAnimationSpec: DecayAnimationSpec<Float>,
    confirmValueChange: (Any?) -> Boolean,
) {
    @JvmField val real = AnchoredDraggableState(initialValue, positionalThreshold, velocityThreshold, snapAnimationSpec, decayAnimationSpec, confirmValueChange)

    /** setValue(anchors) installs the anchors */
    val anchorsState = AnchorsHolder(real)

    fun setCurrent(value: Any?) = real.updateAnchors(real.anchors, value)

    class AnchorsHolder(private val state: AnchoredDraggableState<Any?>) {
        fun setValue(anchors: AnchorSet) = state.updateAnchors(anchors.anchors)
    }
}

/** a (change, offset) callback, from the drag lambda it wraps */
class GestureCallback(@JvmField val function: Function2<*, *, *>)

object GestureOps {
    /** mouse slop over default touch slop: 0.125dp / 18dp */
    @JvmField val mouseSlopFactor: Float = 0.125f / 18f

    suspend fun drag(scope: AwaitPointerEventScope, id: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean =
        androidx.compose.foundation.gestures.drag(scope, id, onDrag)

    suspend fun awaitSlop(scope: AwaitPointerEventScope, id: PointerId): PointerInputChange? =
        scope.awaitTouchSlopOrCancellation(id) { change, _ -> change.consume() }
}
