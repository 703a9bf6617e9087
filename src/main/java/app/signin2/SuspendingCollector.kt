package app.signin2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * A flow built on another flow, the operator fixed by kind:
 * 23 runs the callback [target], suspending or plain with one argument, on each value and hands the
 * value on (onEach);
 * 25 combines the flows in [source] (an array of five) through [target], a suspending function of
 * the five latest values, and emits its results;
 * 15 hands the values on as they come (the fragment in [target] handles them downstream).
 */
class SuspendingCollector(
    private val source: Any,
    private val kind: Int,
    private val target: Any,
) : Flow<Any?> {

    /** Kind 23 with a suspending callback written as a lambda. */
    constructor(source: Any, kind: Int, callback: suspend (Any?) -> Unit) : this(source, kind, callback as Any)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            23 -> {
                (source as Flow<Any?>).collect { value ->
                    if (target is Function1<*, *>) (target as (Any?) -> Any?)(value) else (target as suspend (Any?) -> Any?)(value)
                    collector.emit(value)
                }
            }
            25 -> {
                val flows = (source as Array<Flow<Any?>>).toList()
                val transform = target as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                combine(flows) { values ->
                    transform(values[0], values[1], values[2], values[3], values[4])
                }.collect { collector.emit(it) }
            }
            15 -> (source as Flow<Any?>).collect { collector.emit(it) }
            else -> throw IllegalArgumentException("Unknown collector kind $kind")
        }
    }
}
