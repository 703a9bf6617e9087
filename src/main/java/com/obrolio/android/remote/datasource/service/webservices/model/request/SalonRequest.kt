/*
 * Serializable request that names a salon by its number, sent under the JSON key Num.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SalonRequest(
    @SerialName("Num")
    val salonNumber: String,
)
