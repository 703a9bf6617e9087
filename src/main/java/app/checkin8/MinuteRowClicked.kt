/*
 * Event raised when a minute row is clicked, carrying that row.
 */
package app.checkin8

import app.items.MinuteRow

data class MinuteRowClicked(val data: MinuteRow) : WeekEvent()
