/*
 * Decodes one error entry from JSON with capitalized "Key" and "Value" fields, both non-null
 * strings.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MaintenanceInfoError(
    @SerialName("Key")
    val key: String,
    @SerialName("Value")
    val value: String
)
