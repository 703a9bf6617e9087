/*
 * Wraps the salon hours payload, whose single "Salon" key decodes into HoursSalonResponse.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class SalonHoursResponse internal constructor(
    @SerialName("Salon") val salon: HoursSalonResponse,
)
