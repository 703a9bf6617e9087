/*
 * Serializable request for a search inside a rectangle given by its northwest and southeast
 * corners, sent as lat1/lng1 for northwest and lat2/lng2 for southeast.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import com.obrolio.android.core.model.location.LatLong
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RectSearchRequest(
    val limit: Int?,
    @SerialName("lat1") val northwestLatitude: Double,
    @SerialName("lng1") val northwestLongitude: Double,
    @SerialName("lat2") val southeastLatitude: Double,
    @SerialName("lng2") val southeastLongitude: Double,
) {
    /**
     * Splits two LatLong corners into the four flat coordinate fields the serialized body needs,
     * copying them as given without reordering.
     */
    constructor(limit: Int?, northwest: LatLong, southeast: LatLong) : this(
        limit = limit,
        northwestLatitude = northwest.latitude,
        northwestLongitude = northwest.longitude,
        southeastLatitude = southeast.latitude,
        southeastLongitude = southeast.longitude,
    )
}
