/*
 * Decodes the delete-account result: the "IsValid" flag and an "Errors" list of DeleteAccountError
 * entries, which may be JSON null.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountResponse(
    @SerialName("IsValid") val isValid: Boolean,
    @SerialName("Errors") val errors: List<DeleteAccountError>?,
)
