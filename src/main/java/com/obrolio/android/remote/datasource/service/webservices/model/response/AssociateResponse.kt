/*
 * Decodes a validation result: the required "IsValid" flag plus an "Errors" list of AssociateError
 * entries that may be JSON null.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssociateResponse(
    @SerialName("IsValid") val isValid: Boolean,
    @SerialName("Errors") val errors: List<AssociateError>?,
)
