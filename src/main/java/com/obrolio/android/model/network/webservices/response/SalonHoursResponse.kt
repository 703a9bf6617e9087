/*
 * Decodes a salon-hours reply by unwrapping its top-level Salon object into a HoursSalonResponse.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SalonHoursResponse(
    @SerialName("Salon") val salon: HoursSalonResponse,
)
