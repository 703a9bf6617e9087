/*
 * Decodes one favorite entry: a salon number kept as a string plus an integer Order.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponseFavoriteSalon(
    @SerialName("SalonNumber")
    val salonNumber: String,
    @SerialName("Order")
    val order: Int,
)
