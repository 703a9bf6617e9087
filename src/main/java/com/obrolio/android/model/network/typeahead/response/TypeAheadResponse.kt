/*
 * Decodes a reply whose geonames JSON array becomes locationList, a list of GeoLocation.
 */
package com.obrolio.android.model.network.typeahead.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TypeAheadResponse(
    @SerialName("geonames")
    val locationList: List<GeoLocation>
)
