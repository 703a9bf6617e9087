package app.salon.waittimes

import kotlinx.coroutines.flow.FlowCollector

/** The timed refresh source: emits once the wait-times refresh delay has passed. */
internal class RefreshSignal {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        waitTimesRefreshDelay()
        collector.emit(Unit)
    }
}
