/*
 * Decodes a JSON array under the key animations, which has no SerialName rename, into
 * QualaLioResponse items.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.Serializable

@Serializable
data class HomeAnimationsResponse(
    val animations: List<QualaLioResponse>
)
