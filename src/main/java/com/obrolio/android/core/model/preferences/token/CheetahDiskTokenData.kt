package com.obrolio.android.core.model.preferences.token

import kotlinx.serialization.Serializable

/**
 * The Cheetah access token as kept on disk, as the token endpoint returned it.
 */
@Serializable
data class CheetahDiskTokenData(
    val accessToken: String,
    val expiresIn: Int,
    val tokenType: String,
    val refreshToken: String? = null,
)
