package app.signin2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that hands each value to [action] (kind 23), for the screen [owner] that collects.
 */
class ConstraintsCollector<T>(
    private val owner: Any,
    private val kind: Int,
    private val action: (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        action(value)
    }
}
