// Compose stand-in: x8.b_2.z runs Compose's detectDragGestures on a pointer input scope with the callbacks D.h0_2 holds, called with an explicit continuation.
package x8

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object b_2 {
    @JvmStatic
    fun z(scope: PointerInputScope, gesture: D.h0_2, continuation: Continuation<Any?>): Any? =
        suspend {
            scope.detectDragGestures(
                onDragStart = { gesture.onDragStart.start(it) },
                onDragEnd = { gesture.onDragEnd.invoke() },
                onDragCancel = { gesture.onDragCancel.invoke() },
                onDrag = { change, dragAmount -> gesture.onDrag.drag(change, dragAmount) },
            )
            Unit as Any?
        }.startCoroutineUninterceptedOrReturn(continuation)
}
