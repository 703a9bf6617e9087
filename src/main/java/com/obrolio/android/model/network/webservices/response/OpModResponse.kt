/*
 * Decodes one JSON object keyed Title, Message and Tags; lacking defaults, each key is required.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OpModResponse(
    @SerialName("Title")
    val title: String,
    @SerialName("Message")
    val message: String,
    @SerialName("Tags")
    val tags: List<String>,
)
