/*
 * Encodes the token as JSON under the key secondaryToken, not token.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LinkAccountRequest(
    @SerialName("secondaryToken") val token: String,
)
