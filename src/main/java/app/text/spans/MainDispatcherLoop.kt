/*
 * Runs an endless Main-pass pointer loop that launches the callback on the outer scope, so the
 * loop keeps awaiting events while the callback runs.
 */
package app.text.spans

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.search2.UiCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MainDispatcherLoop(
    private val scope: CoroutineScope,
    private val channel: UiCallback,
) {
    // Calls the callback for every event with exactly two pressed pointers.
    suspend fun AwaitPointerEventScope.invoke() {
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Only pressed state is checked, so every move event while two fingers stay down also
            // qualifies and starts another coroutine.
            if (event.changes.size == 2 && event.changes.all { it.pressed }) {
                scope.launch { channel() }
            }
        }
    }
}
