/*
 * Feeds text-change events from a shared slot to a callback, refilling the slot from the reducer's
 * channel after each one, until a CheckInContract or ListItemState2 event ends the loop.
 */
package app.salon.sync

import kotlin.jvm.internal.Ref

class StateFlowCollector(
    private val mutable: Ref.ObjectRef<InputEvent?>,
    private val reducer: ReducerHolder,
) : suspend ((TextChangedEvent) -> Unit) -> Unit {
    override suspend fun invoke(p1: (TextChangedEvent) -> Unit) {
        while (true) {
            val event = mutable.element
            if (event is CheckInContract || event is ListItemState2) {
                return
            }
            (event as? TextChangedEvent)?.let { p1(it) }
            mutable.element = reducer.flowValue?.receive()
        }
    }
}
