/*
 * Serializable request body for a search around a point, sent under the keys lat, lng and radius,
 * with an optional result limit.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class PointSearchRequest(
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double,
    @SerialName("radius") val radiusInMiles: Double,
    val limit: Int?,
)
