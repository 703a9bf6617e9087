package flowoperators

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Hands every value of [upstream] to [sink] (a screen's sendAction) as it is collected; [kind] names the merged lambda. */
class ActionFlow<T>(
    private val upstream: Flow<T>,
    @Suppress("unused") private val kind: Int,
    private val sink: (T) -> Unit,
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect { value ->
        sink(value)
        collector.emit(value)
    }
}
