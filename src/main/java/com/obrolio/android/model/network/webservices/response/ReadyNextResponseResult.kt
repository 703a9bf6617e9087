/*
 * Carries the check-in ID, phone number, country and salon number from a ready-next reply, each a
 * non-null string.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadyNextResponseResult(
    @SerialName("CheckInID") val checkInId: String,
    @SerialName("PhoneNumber") val phoneNumber: String,
    @SerialName("Country") val country: String,
    @SerialName("SalonNumber") val salonNumber: String
)
