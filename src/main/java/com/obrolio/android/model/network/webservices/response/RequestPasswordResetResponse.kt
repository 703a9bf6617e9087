/*
 * Decodes a password-reset request reply, mapping its single JSON key, IsValid, to a Boolean.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RequestPasswordResetResponse(
    @SerialName("IsValid")
    val isValid: Boolean,
)
