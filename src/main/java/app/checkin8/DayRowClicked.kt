/*
 * Event raised when a day row is clicked, carrying that row.
 */
package app.checkin8

import app.items.DayRow

data class DayRowClicked(val data: DayRow) : WeekEvent()
