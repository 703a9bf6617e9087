/*
 * Serializable term search: the search text, a radius in miles sent as radius, and a nullable
 * limit and position sent as lat and lng.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TermSearchRequest(
    val term: String,
    @SerialName("radius")
    val radiusInMiles: Double,
    val limit: Int?,
    @SerialName("lat")
    val latitude: Double?,
    @SerialName("lng")
    val longitude: Double?,
)
