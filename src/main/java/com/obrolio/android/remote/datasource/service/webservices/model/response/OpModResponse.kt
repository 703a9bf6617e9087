/*
 * Decodes one entry from the JSON keys Title, Message and Tags; being internal, it is visible only
 * within this module.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class OpModResponse(
    @SerialName("Title") val title: String,
    @SerialName("Message") val message: String,
    @SerialName("Tags") val tags: List<String>
)
