/*
 * UI event delivering salon hours as a DataResult of unchecked type.
 */
package app.checkin8

import app.result.DataResult

internal data class OnSalonHoursResultReceived(val data: DataResult<*>) : UiEvent2()
