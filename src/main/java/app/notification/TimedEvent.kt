package app.notification

/**
 * An event shown again after a gap in minutes, for a number of days; -1 days when unset
 * (ParcelCreator kind 20 reads it).
 */
data class TimedEvent(
    val eventTitle: String?,
    val gapMinutes: Int,
    val lifetimeDays: Long,
)
