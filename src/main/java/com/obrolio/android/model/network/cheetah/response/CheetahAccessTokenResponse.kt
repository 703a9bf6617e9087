/*
 * Decodes an access-token JSON reply with snake_case keys; a missing token_type becomes "bearer"
 * and a missing refresh_token becomes null.
 */
package com.obrolio.android.model.network.cheetah.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class CheetahAccessTokenResponse(
    @SerialName("access_token") public val accessToken: String,
    @SerialName("token_type") public val tokenType: String = "bearer",
    @SerialName("expires_in") public val expiresIn: Int,
    @SerialName("refresh_token") public val refreshToken: String? = null,
)
