/*
 * Serializable request body that identifies a check-in by ID, phone number, country and salon
 * number.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All four fields are required strings without defaults, so each must be supplied.
 */
@Serializable
data class ReadyNextRequest(
    @SerialName("CheckInID")
    val checkInId: String,
    @SerialName("PhoneNumber")
    val phoneNumber: String,
    @SerialName("Country")
    val country: String,
    @SerialName("SalonNumber")
    val salonNumber: String
)
