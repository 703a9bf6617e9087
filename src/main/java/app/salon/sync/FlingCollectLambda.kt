/*
 * Adapts a store-and-offset suspend action into a scope block, invoking it with the fling
 * parameters' start offset and ignoring the scope.
 */
package app.salon.sync

import androidx.compose.ui.geometry.Offset
import app.input.FlingParams
import kotlinx.coroutines.CoroutineScope

class FlingCollectLambda(
    private val inner: suspend (CheckInFlowStore, Offset) -> Unit,
    private val store: CheckInFlowStore,
    private val params: FlingParams,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        inner.invoke(store, params.startOffset)
    }
}
