/*
 * Models a token response decoded with kotlinx.serialization, where each snake_case JSON key maps
 * to a camelCase property.
 */
package com.obrolio.android.core.model.dts.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A response without refresh_token decodes with refreshToken set to null.
 */
@Serializable
data class AccessTokenResponse(
    @SerialName(value = "access_token") val accessToken: String,
    @SerialName(value = "expires_in") val expiresInSeconds: Int,
    @SerialName(value = "token_type") val tokenType: String,
    @SerialName(value = "refresh_token") val refreshToken: String? = null
)
