/*
 * Maps a JSON reply that says whether an account can be linked, with an optional provider name.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LinkableAccountResponse(
    @SerialName("AccountAvailableToLink")
    val isLinkable: Boolean,
    @SerialName("Provider")
    val provider: String?
)
