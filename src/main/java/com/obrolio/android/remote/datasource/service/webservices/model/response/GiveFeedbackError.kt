/*
 * Decodes one feedback error entry from its "Key" and "Value" JSON string fields.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GiveFeedbackError(@SerialName("Key") val key: String, @SerialName("Value") val value: String)
