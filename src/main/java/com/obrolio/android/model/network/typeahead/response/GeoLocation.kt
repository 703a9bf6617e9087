/*
 * Decodes one typeahead place result, mapping terse JSON keys onto longer property names, such as
 * lat to latitude and toponymName to cityName.
 */
package com.obrolio.android.model.network.typeahead.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Latitude and longitude stay strings as received; only locationId and population are Int,
 * otherAdminCodes is a nested object, and no field has a default, so each key must appear.
 */
@Serializable
data class GeoLocation(
    @SerialName("adminCode1") val adminCode: String,
    @SerialName("lng") val longitude: String,
    @SerialName("geonameId") val locationId: Int,
    @SerialName("toponymName") val cityName: String,
    val countryId: String,
    val fcl: String,
    val population: Int,
    val countryCode: String,
    val name: String,
    val fclName: String,
    @SerialName("adminCodes1") val otherAdminCodes: AdminCodes,
    val countryName: String,
    @SerialName("fcodeName") val codeName: String,
    @SerialName("adminName1") val adminName: String,
    @SerialName("lat") val latitude: String,
    @SerialName("fcode") val fCode: String,
)
