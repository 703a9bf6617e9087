/*
 * Decodes one typeahead location result from JSON, mapping short or prefixed keys such as lat,
 * lng, geonameId and fcode to readable property names and decoding the adminCodes1 object as
 * AdminCodes.
 */
package com.obrolio.android.core.model.typeahead.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so a payload missing any of these keys fails to decode;
 * latitude and longitude stay as strings.
 */
@Serializable
data class GeoLocation(
    @SerialName("adminCode1")
    val adminCode: String,
    @SerialName("lng")
    val longitude: String,
    @SerialName("geonameId")
    val locationId: Int,
    @SerialName("toponymName")
    val cityName: String,
    val countryId: String,
    val fcl: String,
    val population: Int,
    val countryCode: String,
    val name: String,
    val fclName: String,
    @SerialName("adminCodes1")
    val otherAdminCodes: AdminCodes,
    val countryName: String,
    @SerialName("fcodeName")
    val codeName: String,
    @SerialName("adminName1")
    val adminName: String,
    @SerialName("lat")
    val latitude: String,
    @SerialName("fcode")
    val fCode: String,
)
