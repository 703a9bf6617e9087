package results

import java.time.LocalDateTime

/** A service status message, in force from startTime (inclusive) to endTime (exclusive). */
data class StatusMessage(val id: String, val startTime: LocalDateTime, val endTime: LocalDateTime)

/** The service status: its messages, if any. */
data class StatusResult(val messages: List<StatusMessage>?)
