/*
 * Decodes one day of salon hours from JSON, keeping both the numeric code and the text form of the
 * weekday and the open status. Open and close times stay as raw strings with no parsing here.
 */
package com.obrolio.android.model.network.webservices.response

import app.home.model.SalonDay as SalonHoursDay
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DayOfWeek is decoded through the aliased SalonHoursDay type's serializer. SpecialHoursReason and
 * SpecialHoursTitle are the only fields that accept null.
 */
@Serializable
data class SalonDayHours(
    @SerialName("SalonHoursId") val salonHoursId: Int,
    @SerialName("SalonHoursDate") val salonHoursDate: String,
    @SerialName("DayOfWeekCode") val dayOfWeekCode: Int,
    @SerialName("DayOfWeek")
    val dayOfWeek: SalonHoursDay,
    @SerialName("SalonOpenStatusCode") val salonOpenStatusCode: Int,
    @SerialName("SalonOpenStatus") val salonOpenStatus: String,
    @SerialName("SpecialHoursReason") val specialHoursReason: String?,
    @SerialName("SpecialHoursTitle") val specialHoursTitle: String?,
    @SerialName("SalonOpenTime") val openTime: String,
    @SerialName("SalonCloseTime") val closeTime: String,
)
