/*
 * Holds a token reply decoded with kotlinx.serialization, with snake_case JSON keys mapped onto
 * camelCase properties.
 */
package com.obrolio.android.core.model.cheetah.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if access_token or expires_in is absent, while a missing token_type becomes
 * "bearer" and a missing refresh_token becomes null.
 */
@Serializable
data class CheetahAccessTokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("token_type") val tokenType: String = "bearer",
    @SerialName("expires_in") val expiresIn: Int,
    @SerialName("refresh_token") val refreshToken: String? = null
)
