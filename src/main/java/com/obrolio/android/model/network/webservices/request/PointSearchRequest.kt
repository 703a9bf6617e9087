/*
 * Point search query with coordinates as "lat"/"lng", radius in miles as "radius", and a nullable
 * limit with no default.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PointSearchRequest(
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double,
    @SerialName("radius")
    val radiusInMiles: Double,
    val limit: Int?,
)
