/*
 * Models one error entry decoded by kotlinx.serialization from the JSON "Key" and "Value" fields.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateResponseError(
    @SerialName("Key") val key: String,
    @SerialName("Value") val value: String
)
