/*
 * Decodes one postal-code entry, renaming JSON keys like adminCode1, lat, lng and ISO3166-2 to
 * readable properties.
 */
package com.obrolio.android.model.network.typeahead.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so an absent key fails decoding.
 */
@Serializable
data class PostalCodeResponse(
    @SerialName("adminCode1") val adminCode: String,
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double,
    val countryCode: String,
    val postalCode: String,
    @SerialName("adminName1") val adminName: String,
    @SerialName("placeName") val name: String,
    @SerialName("ISO3166-2") val iso: String,
)
