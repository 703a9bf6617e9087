package com.obrolio.android.model.network.dts.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// DTS AccessToken response
@Serializable
data class AccessTokenResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("expires_in")
    val expiresInSeconds: Int,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
)
