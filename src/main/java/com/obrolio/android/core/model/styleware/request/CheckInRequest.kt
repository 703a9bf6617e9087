/*
 * Serializable body for a check-in that carries an existing id, written to JSON as ociId; the
 * customer fields are written as name, phone and guests.
 */
package com.obrolio.android.core.model.styleware.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * source defaults to "android" when the caller omits it.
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
