/*
 * Models a salon's postal address from the web service, binding PascalCase JSON keys to properties
 * via @SerialName.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Line2 may be null; a null in any other field fails decoding.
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
    val stateOrProvince: String
)
