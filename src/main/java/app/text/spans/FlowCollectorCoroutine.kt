/*
 * Pointer input block that makes a fresh deque and a UiEventCallback from it, 16 and the callback,
 * then runs the two-pointer loop in a child scope that returns only on cancellation.
 */
package app.text.spans

import androidx.compose.ui.input.pointer.PointerInputScope
import app.search2.UiEventCallback
import kotlinx.coroutines.coroutineScope

class FlowCollectorCoroutine(
    private val callback: () -> Unit,
) : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(pointerScope: PointerInputScope) {
        val buffer = ArrayDeque<Long>()
        val handler = UiEventCallback(buffer, 16, callback)
        coroutineScope(ChannelCollectCoroutine(pointerScope, handler))
    }
}
