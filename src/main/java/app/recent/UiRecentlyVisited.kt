package app.recent

import java.time.LocalDate

/**
 * A salon checked in to today, as the recent visits list shows it.
 */
data class UiRecentlyVisited(
    val salonNumber: String,
    val salonName: String,
    val date: LocalDate,
)
