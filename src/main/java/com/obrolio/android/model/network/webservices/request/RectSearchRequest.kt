/*
 * Serializable map-area search: two corner points sent as lat1/lng1 and lat2/lng2, plus a nullable
 * result limit.
 */
package com.obrolio.android.model.network.webservices.request

import com.google.android.gms.maps.model.LatLng
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RectSearchRequest(
    val limit: Int?,
    @SerialName("lat1")
    val northwestLatitude: Double,
    @SerialName("lng1")
    val northwestLongitude: Double,
    @SerialName("lat2")
    val southeastLatitude: Double,
    @SerialName("lng2")
    val southeastLongitude: Double,
) {
    /**
     * Splits each LatLng corner into its latitude and longitude fields, so callers can pass map
     * points straight from the map.
     */
    constructor(
        limit: Int?,
        northwest: LatLng,
        southeast: LatLng,
    ) : this(
        limit = limit,
        northwestLatitude = northwest.latitude,
        northwestLongitude = northwest.longitude,
        southeastLatitude = southeast.latitude,
        southeastLongitude = southeast.longitude,
    )
}
