/*
 * Week event raised when a week row is clicked, carrying that WeekRow.
 */
package app.checkin8

import app.items.WeekRow

data class WeekRowClicked(val data: WeekRow) : WeekEvent()
