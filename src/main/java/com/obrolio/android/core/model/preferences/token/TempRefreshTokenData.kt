package com.obrolio.android.core.model.preferences.token

import kotlinx.serialization.Serializable

/**
 * The last refresh token seen, with a version that goes up each time the token changes.
 */
@Serializable
data class TempRefreshTokenData(
    val version: Int,
    val refreshToken: String,
)
