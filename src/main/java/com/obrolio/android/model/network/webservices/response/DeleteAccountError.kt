/*
 * Key/value error entry in DeleteAccountResponse, the same shape as AssociateError but a separate
 * type.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountError(
    @SerialName("Key") val key: String,
    @SerialName("Value") val value: String,
)
