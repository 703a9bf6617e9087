/*
 * Holds one salon-hours entry as either a time of day or a closed marker, read and written by the
 * aliased SalonHoursSerializer.
 */
package com.obrolio.android.core.model.webservices.response

import app.checkin.state.SalonHoursSerializer as SalonHoursTimeSerializer
import java.time.LocalTime
import kotlinx.serialization.Serializable

@Serializable(with = SalonHoursTimeSerializer::class)
sealed class SalonHoursTime {
    data class Available(val time: LocalTime) : SalonHoursTime()
    /**
     * Closed carries no time, so callers must handle it before reading one; because the class is
     * sealed, a when over both cases is exhaustive.
     */
    data object Closed : SalonHoursTime()
}
