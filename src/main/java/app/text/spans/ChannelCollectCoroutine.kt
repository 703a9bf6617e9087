/*
 * Bridges pointer input to a coroutine scope: inside a single pointer event scope it runs an
 * endless loop that launches the sink callback on the given scope.
 */
package app.text.spans

import androidx.compose.ui.input.pointer.PointerInputScope
import app.search2.UiCallback
import kotlinx.coroutines.CoroutineScope

class ChannelCollectCoroutine(
    private val source: PointerInputScope,
    private val sink: UiCallback,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        source.awaitPointerEventScope {
            with(MainDispatcherLoop(coroutineScope, sink)) { invoke() }
        }
    }
}
