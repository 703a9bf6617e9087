/*
 * Serializable request holding one salonNumber string, the same shape as OpModsRequest.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.Serializable

@Serializable
data class SalonHoursRequest(
    val salonNumber: String
)
