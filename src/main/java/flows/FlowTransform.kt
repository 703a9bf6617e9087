package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The upstream flow with [action] run on each item before it is passed on. [kind] is the caller's
 * variant number; every variant runs the action the same way.
 */
class FlowTransform(
    private val upstream: Flow<*>,
    @Suppress("unused") private val kind: Int,
    private val action: (Any?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
