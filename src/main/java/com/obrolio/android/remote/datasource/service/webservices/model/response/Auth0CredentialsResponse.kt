/*
 * Decodes a token payload whose snake_case JSON keys map onto camelCase properties. Every field is
 * non-null and has no default, so under default kotlinx.serialization settings a missing key or
 * null value fails decoding.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Auth0CredentialsResponse(
    @SerialName("id_token") val idToken: String,
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String,
)
