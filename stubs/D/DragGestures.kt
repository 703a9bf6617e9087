// Compose stand-ins: the pieces of detectDragGestures as lowered code builds them: e0_2 wraps onDragStart, f0_2 onDrag, g0_2.a is "always wait for touch slop", h0_2 holds the callbacks for x8.b_2.z, j0_2.a the detector's default (no orientation lock).
package D

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/** onDragStart(position), handed on to [callback] */
class e0_2(val kind: Int, val callback: Function1<Any?, Any?>) {
    fun start(position: Offset) {
        callback(position)
    }
}

/** onDrag(change, dragAmount), handed on to [callback] */
class f0_2(val callback: Function2<Any?, Any?, Any?>, val kind: Int) {
    fun drag(change: PointerInputChange, dragAmount: Offset) {
        callback(change, dragAmount)
    }
}

object g0_2 {
    @JvmField val a: () -> Boolean = { true }
}

object j0_2 {
    @JvmField val a: Any? = null
}

/** The drag detector's settings and callbacks; x8.b_2.z runs the detector with them. */
class h0_2(
    @JvmField val shouldAwaitTouchSlop: () -> Boolean,
    @JvmField val overSlop: Any?,
    @JvmField val orientationLock: Any?,
    @JvmField val onDragStart: e0_2,
    @JvmField val onDragCancel: Function0<*>,
    @JvmField val onDragEnd: Function0<*>,
    @JvmField val onDrag: f0_2,
    @JvmField val extra: Any?,
)
