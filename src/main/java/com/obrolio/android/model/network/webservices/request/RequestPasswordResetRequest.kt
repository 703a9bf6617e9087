/*
 * Serializable request body holding only the email address for a password reset.
 */
package com.obrolio.android.model.network.webservices.request

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestPasswordResetRequest(
    val email: String,
)
