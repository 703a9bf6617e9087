/*
 * Describes one salon record decoded from a web service response with kotlinx.serialization,
 * mapping the service's capitalized JSON keys onto Kotlin properties.
 */
package com.obrolio.android.model.network.webservices.response

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SalonResponse(
    @SerialName("SalonName")
    val salonName: String,
    @SerialName("SalonNumber")
    val salonNumber: String,
    @SerialName("PrimaryAddress")
    val primaryAddress: SalonAddressResponse,
    @SerialName("PhoneNumber")
    val phoneNumber: String?,
    @SerialName("Distance")
    val distance: Double?,
    @SerialName("Longitude")
    val longitude: Double,
    @SerialName("Latitude")
    val latitude: Double,
    @SerialName("Status")
    val status: String,
    @SerialName("StatusEnum")
    val statusEnum: SalonStatusResponse,
    @SerialName("Proximity")
    val proximity: String?,
    @SerialName("TodayOpenTimeDT")
    @Contextual
    val todayOpenTime: ZonedDateTime?,
    @SerialName("TodayCloseTimeDT")
    @Contextual
    val todayCloseTime: ZonedDateTime?,
    @SerialName("TodaySpecialHoursReasonName")
    val todaySpecialHoursReasonName: String?,
    @SerialName("TodaySpecialHoursEventTitle")
    val todaySpecialHoursEventTitle: String?,
)
