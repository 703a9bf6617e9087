/*
 * Decodes one favorite salon entry, reading SalonNumber as a string and Order as an integer;
 * neither key has a default.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponseFavoriteSalon(
    @SerialName("SalonNumber")
    val salonNumber: String,
    @SerialName("Order")
    val order: Int,
)
