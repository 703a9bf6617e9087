/*
 * Scope block that suspends while collecting the given store, ignoring the scope.
 */
package app.salon.sync

import kotlinx.coroutines.CoroutineScope

class StoreCollectLambda(
    private val store: CheckInFlowStore,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        store.collect()
    }
}
