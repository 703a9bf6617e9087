/*
 * Models one salon decoded from web-service JSON with kotlinx.serialization, binding each property
 * to its wire key through SerialName; the status arrives both as raw text and as a
 * SalonStatusResponse value.
 */
package com.obrolio.android.core.model.webservices.response

import com.obrolio.android.core.model.webservices.response.SalonStatusResponse as SalonStatusEnum
import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ZonedDateTime fields are Contextual, so the Json instance needs a ZonedDateTime serializer
 * in its serializers module; nullable fields lack defaults, so their keys are required unless the
 * configuration relaxes that.
 */
@Serializable
data class SalonResponse(
    @SerialName("MarketingSalonName") val salonName: String,
    @SerialName("SalonNumber") val salonNumber: String,
    @SerialName("PrimaryAddress") val primaryAddress: SalonAddressResponse,
    @SerialName("PhoneNumber") val phoneNumber: String?,
    @SerialName("Distance") val distance: Double?,
    @SerialName("Longitude") val longitude: Double,
    @SerialName("Latitude") val latitude: Double,
    @SerialName("Status") val status: String,
    @SerialName("StatusEnum") val statusEnum: SalonStatusEnum,
    @SerialName("Proximity") val proximity: String?,
    @SerialName("Hours_GMTUTC_Offset") val hoursUtcOffset: Int?,
    @SerialName("TodayOpenTimeDT") @Contextual val todayOpenTime: ZonedDateTime?,
    @SerialName("TodayCloseTimeDT") @Contextual val todayCloseTime: ZonedDateTime?,
    @SerialName("TodaySpecialHoursReasonName") val todaySpecialHoursReasonName: String?,
    @SerialName("TodaySpecialHoursEventTitle") val todaySpecialHoursEventTitle: String?,
)
