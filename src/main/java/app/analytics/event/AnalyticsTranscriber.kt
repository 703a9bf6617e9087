package app.analytics.event

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Keeps the most recent analytics events, oldest first, so the app's debug tools can list what
 * was logged. At most [capacity] events are kept.
 */
class AnalyticsTranscriber(private val capacity: Int = 200) {
    private val recent = MutableStateFlow<List<AnalyticsEvent>>(emptyList())

    val events: StateFlow<List<AnalyticsEvent>> = recent.asStateFlow()

    fun enqueue(event: AnalyticsEvent) {
        recent.update { (it + event).takeLast(capacity) }
    }
}
