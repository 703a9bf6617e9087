/*
 * Serializable request that carries a check-in ID, phone number, country and salon number, each
 * written under the capitalized JSON key given by its SerialName.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ReadyNextRequest(
    @SerialName("CheckInID") val checkInId: String,
    @SerialName("PhoneNumber") val phoneNumber: String,
    @SerialName("Country") val country: String,
    @SerialName("SalonNumber") val salonNumber: String,
)
