/*
 * Decodes a salon's postal address from JSON, mapping capitalized keys such as Line1 and
 * StateOrProvince to Kotlin properties.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Line2 is nullable, so a null in any other field fails decoding.
 */
@Serializable
data class SalonAddressResponse(
    @SerialName("Line1")
    val lineOne: String,
    @SerialName("Line2")
    val lineTwo: String?,
    @SerialName("City")
    val city: String,
    @SerialName("Country")
    val country: String,
    @SerialName("PostalCode")
    val postalCode: String,
    @SerialName("StateOrProvince")
    val stateOrProvince: String,
)
