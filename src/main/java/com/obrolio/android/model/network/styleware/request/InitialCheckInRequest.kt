/*
 * First check-in body with no existing id: the customer's name, phone and guest count go out under
 * the JSON keys name, phone and guests.
 */
package com.obrolio.android.model.network.styleware.request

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
    val source: String = "android",
)
