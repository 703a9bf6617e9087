/*
 * Carries a search term, a radius in miles, an optional result limit and optional coordinates,
 * serialized under the keys radius, lat and lng.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TermSearchRequest(
    val term: String,
    @SerialName("radius") val radiusInMiles: Double,
    val limit: Int?,
    @SerialName("lat") val latitude: Double?,
    @SerialName("lng") val longitude: Double?,
)
