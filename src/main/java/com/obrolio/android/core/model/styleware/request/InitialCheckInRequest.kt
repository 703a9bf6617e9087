/*
 * Serializable body for a first check-in: it has no id, an optional profileId, and the same name,
 * phone and guests field names for the customer.
 */
package com.obrolio.android.core.model.styleware.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InitialCheckInRequest(
    val computerId: Long?,
    val storeNumber: String,
    @SerialName("name") val customerName: String,
    @SerialName("phone") val customerPhone: String,
    @SerialName("guests") val guestCount: Int,
    val applicationInstanceId: String,
    val profileId: Int?,
    val source: String = "android",
)
