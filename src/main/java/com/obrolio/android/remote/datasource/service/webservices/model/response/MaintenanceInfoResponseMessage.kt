/*
 * Describes a server maintenance message with an app-lock flag and an optional visibility window.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import app.checkin.state.LocalDateTimeSerializer
import java.time.LocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The start and end dates go through LocalDateTimeSerializer because kotlinx.serialization has no
 * built-in serializer for java.time types; either date may be null.
 */
@Serializable
data class MaintenanceInfoResponseMessage(
    @SerialName("Message")
    val message:String,
    @SerialName("AppLocked")
    val appLocked:Boolean,
    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("VisibleStartDate")
    val startDate: LocalDateTime?,
    @Serializable(with = LocalDateTimeSerializer::class)
    @SerialName("VisibleEndDate")
    val endDate: LocalDateTime?,
)
