/*
 * Copies each opt-in state from the repository into the shared pending event flow, suspending for
 * as long as that collection runs.
 */
package app.checkin8

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import taldavia.TaldaviaRepository

class PendingEventCollector(
    private val repository: TaldaviaRepository,
    private val pendingEvent: MutableStateFlow<OptInEvent?>,
) {
    suspend fun collect() {
        repository.optInState.collect { optInEvent ->
            pendingEvent.update { optInEvent }
        }
    }
}
