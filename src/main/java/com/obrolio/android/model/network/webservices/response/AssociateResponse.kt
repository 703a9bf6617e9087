/*
 * Association result decoded from JSON: an IsValid flag plus a nullable Errors list of
 * AssociateError entries.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssociateResponse(
    @SerialName("IsValid") val isValid: Boolean,
    @SerialName("Errors") val errors: List<AssociateError>?,
)
