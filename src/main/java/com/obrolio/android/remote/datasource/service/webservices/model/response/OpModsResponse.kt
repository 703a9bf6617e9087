/*
 * Wraps the JSON array under the key OpMods, decoding each element into an OpModResponse.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OpModsResponse(
    @SerialName("OpMods") val opModsData: List<OpModResponse>
)
