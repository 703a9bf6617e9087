/*
 * Holds a store's current estimated wait in minutes and its salon state, decoded with
 * kotlinx.serialization.
 */
package com.obrolio.android.core.model.styleware.response

import com.obrolio.android.core.model.styleware.response.SalonState as SalonOpenState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The salon state is read from the ociSalonStateCode key. The other keys match the property names.
 */
@Serializable
data class WaitTimeResponse(
    val storeNumber: String,
    val storeName: String,
    val estimatedWaitMinutes: Long,
    @SerialName("ociSalonStateCode") val salonState: SalonOpenState,
)
