/*
 * Holds one store's estimated wait in minutes and salon state, decoded from JSON with
 * kotlinx.serialization.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The salonState property is read from the ociSalonStateDescription key, and no field has a
 * default, so every key must be present.
 */
@Serializable
data class WaitTimeResponse(
    val storeNumber: String,
    val storeName: String,
    val estimatedWaitMinutes: Long,
    @SerialName("ociSalonStateDescription") val salonState: SalonState,
)
