/*
 * Decodes the SalonHours JSON array into a list of SalonDayHours entries.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HoursSalonResponse(@SerialName("SalonHours") val salonHours: List<SalonDayHours>) {
}
