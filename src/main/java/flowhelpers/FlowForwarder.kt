package flowhelpers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes every value of [upstream] on unchanged; [continuation] is the unused slot of the merged lambda. */
class FlowForwarder<T>(private val upstream: Flow<T>, @Suppress("unused") private val continuation: Any?) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}
