/*
 * Collects the holder's offset as a flow and launches a separate animation toward each emitted
 * target in the receiver scope. It does not wait for earlier animations to finish.
 */
package text.selection

import animation.AnimationController
import geometry.PackedOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.StateHolder
import state.asFlow

suspend fun CoroutineScope.selectionCollector(
    targetState: StateHolder<PackedOffset>,
    layoutManager: AnimationController<PackedOffset, *>,
) {
    val targetSource = { targetState.value }
    targetSource.asFlow().collect { target ->
        launch { layoutManager.textLayoutContinuation(target) }
    }
}
