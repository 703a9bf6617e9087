package app.analytics.event

/**
 * One analytics event as handed to the transcriber: its name, its parameters as text, and how the
 * transcriber labels and colours it.
 */
data class AnalyticsEvent(
    val id: String,
    val message: Map<String, String>,
    val part: String?,
    val tag: String,
    val color: Int,
)
