/*
 * Models one day of salon hours as decoded from JSON. Each property reads a PascalCase key. The
 * date goes through LocalDateTimeSerializer, and the day name goes through SalonDaySerializer,
 * which hands all of its work to SalonDay's generated serializer.
 */
package com.obrolio.android.core.model.webservices.response

import com.obrolio.android.core.model.webservices.response.SalonHoursTime
import app.checkin.state.LocalDateTimeSerializer
import app.home.model.SalonDay
import kotlinx.serialization.KSerializer
import java.time.LocalDateTime
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * No property has a default, so every key must be present when decoding. Only salonHoursDate and
 * the two special-hours fields may hold JSON null, while the open and close times must be full
 * SalonHoursTime objects.
 */
@Serializable
data class SalonDayHours(
    @SerialName("SalonHoursId") val salonHoursId: Int,
    @SerialName("SalonHoursDate")
    @Serializable(LocalDateTimeSerializer::class)
    val salonHoursDate: LocalDateTime?,
    @SerialName("DayOfWeekCode") val dayOfWeekCode: Int,
    @Serializable(with = SalonDaySerializer::class)
    @SerialName("DayOfWeek") val dayOfWeek: SalonDay,
    @SerialName("SalonOpenStatusCode") val salonOpenStatusCode: Int,
    @SerialName("SalonOpenStatus") val salonOpenStatus: String,
    @SerialName("SpecialHoursReason") val specialHoursReason: String?,
    @SerialName("SpecialHoursTitle") val specialHoursTitle: String?,
    @SerialName("SalonOpenTime") val openTime: SalonHoursTime,
    @SerialName("SalonCloseTime") val closeTime: SalonHoursTime,
)

/**
 * SalonDay by the day names the server sends ("Monday" ... "Sunday"), the names SalonDay's own
 * serializer carries.
 */
@Suppress("UNCHECKED_CAST")
class SalonDaySerializer : KSerializer<SalonDay> by (SalonDay.serializer() as KSerializer<SalonDay>)
