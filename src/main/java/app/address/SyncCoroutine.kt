package app.address

import app.home.state.Flow
import app.home.state.FlowCollector
import app.home.state.MappingCollector
import app.reflect.internal.ThrottleState

/**
 * Wraps the repository flow so that each collector receives values through a MappingCollector.
 */
class SyncCoroutine(
    private val repository: Flow<Any?>
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Every collection starts with fresh state for the forwarding collector
        repository.collect(MappingCollector(ThrottleState(), 19, collector))
    }
}
