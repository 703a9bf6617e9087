/*
 * Check-in body that names an existing id, sent under the JSON key ociId, plus an optional IP
 * address beside the customer and party fields.
 */
package com.obrolio.android.model.network.styleware.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The default source value is left out of the JSON unless the encoder enables encodeDefaults.
 */
@Serializable
data class CheckInRequest(
    val computerId: Long?,
    @SerialName("ociId") val id: Long,
    val storeNumber: String,
    @SerialName("name") val customerName: String,
    @SerialName("phone") val customerPhone: String,
    @SerialName("guests") val guestCount: Int,
    val applicationInstanceId: String,
    val ipAddress: String?,
    val source: String = "android",
)
