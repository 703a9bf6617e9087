@file:Suppress("UNCHECKED_CAST")

package app.home.state

import app.reflect.internal.ThrottleState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes values on to [source] at most once per 500 ms; [downstream] holds the time of the last
 * value passed on.
 */
class ThrottleCollector(
    val downstream: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Drops values that arrive within 500 ms of the last one passed on.
        val now = System.currentTimeMillis()
        val lastEmit = downstream as ThrottleState
        // The window is measured from the last value passed on, not from the last value
        // seen. For example, with the last pass at 1000 ms, a value at 1400 ms is dropped
        // and one at 1500 ms passes. Dropped values never move the window.
        if (now - lastEmit.element >= 500L) {
            // The time is recorded before the downstream emit, so a slow downstream does
            // not stretch the window.
            lastEmit.element = now
            val target = source as FlowCollector<Any?>
            target.emit(value)
        }
    }
}
