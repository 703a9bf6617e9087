package app.update

import app.result.Result
import app.result.Success
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

// Re-runs the check once a minute while active and emits every successful value.
suspend fun pollingLoop(
    collector: FlowCollector<Any?>,
    function: suspend () -> Result<Any?>
) {
    while (coroutineContext.isActive) {
        // The wait comes before each call, so the first check runs a minute after start; failures
        // are skipped.
        delay(60000L)
        val result = function()
        if (result is Success) {
            collector.emit(result.value)
        }
    }
}
