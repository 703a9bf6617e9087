/*
 * Identifies one salon by its number, serialized under the JSON key Num.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SalonRequest(
    @SerialName("Num")
    val salonNumber: String
)
