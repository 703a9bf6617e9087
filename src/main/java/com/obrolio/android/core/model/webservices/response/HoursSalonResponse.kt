/*
 * Maps the JSON key SalonHours to a required, non-null list of SalonDayHours entries.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HoursSalonResponse(
    @SerialName("SalonHours")
    val salonHours: List<SalonDayHours>,
)
