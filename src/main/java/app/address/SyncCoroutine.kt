package app.address

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.home.state.ThrottleCollector
import app.reflect.internal.ThrottleState

/**
 * Wraps the repository flow so that each collector receives values through a ThrottleCollector.
 */
class SyncCoroutine(
    private val repository: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collection starts with fresh state for the forwarding collector
        repository.collect(ThrottleCollector(ThrottleState(), collector))
    }
}
