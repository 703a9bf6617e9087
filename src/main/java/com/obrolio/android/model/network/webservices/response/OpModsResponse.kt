/*
 * Wraps the JSON array under key OpMods, decoding each element as an OpModResponse.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpModsResponse(
    @SerialName("OpMods")
    val opModsData: List<OpModResponse>,
)
