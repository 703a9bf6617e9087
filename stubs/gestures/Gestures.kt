// Compose stand-ins: gestures.* are foundation's anchored-drag state and pointer drag helpers under minified names, handing on to the real ones.
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package gestures

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import pointer.PointerScope

typealias Axis = androidx.compose.foundation.gestures.Orientation

class AnchorSet(map: anchoring.AnchorMap) {
    internal val anchors: DraggableAnchors<Any> = DraggableAnchors { map.positions.forEach { (value, position) -> (value as Any) at position } }
}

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
    internal val real: AnchoredDraggableState<Any> = AnchoredDraggableState(initialValue as Any, positionalThreshold, velocityThreshold, snapAnimationSpec, decayAnimationSpec, confirmValueChange)

    /** setValue(anchors) installs the anchors */
    val anchorsState = AnchorsHolder(real)

    fun setCurrent(value: Any?) = real.updateAnchors(real.anchors, value as Any)

    class AnchorsHolder internal constructor(private val state: AnchoredDraggableState<Any>) {
        fun setValue(anchors: AnchorSet) = state.updateAnchors(anchors.anchors)
    }
}

/** a (change, offset) callback, from the drag lambda it wraps */
class GestureCallback(@JvmField val function: Function2<*, *, *>)

object GestureOps {
    /** mouse slop over default touch slop: 0.125dp / 18dp */
    @JvmField val mouseSlopFactor: Float = 0.125f / 18f

    /** hands each move of the pointer to onDrag until it is lifted (true) or gone (false) */
    suspend fun drag(scope: PointerScope, id: PointerId, onDrag: (PointerInputChange) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitEvent(PointerEventPass.Main).changes.firstOrNull { it.id == id } ?: return false
            if (!change.pressed) return true
            if (change.positionChange() != androidx.compose.ui.geometry.Offset.Zero) onDrag(change)
        }
    }

    /** the first change that moves the pointer past the touch slop, or null when it is lifted first */
    suspend fun awaitSlop(scope: PointerScope, id: PointerId): PointerInputChange? {
        var moved = androidx.compose.ui.geometry.Offset.Zero
        while (true) {
            val change = scope.awaitEvent(PointerEventPass.Main).changes.firstOrNull { it.id == id } ?: return null
            if (!change.pressed) return null
            moved += change.positionChange()
            if (moved.getDistance() > scope.viewSettings().touchSlop) return change
        }
    }
}
