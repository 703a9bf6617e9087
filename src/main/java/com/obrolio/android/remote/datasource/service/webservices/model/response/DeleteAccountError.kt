/*
 * Maps one error entry in a delete-account reply, keyed by capitalized "Key" and "Value" names,
 * onto two strings.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountError(
    @SerialName("Key") val key: String,
    @SerialName("Value") val value: String,
)
