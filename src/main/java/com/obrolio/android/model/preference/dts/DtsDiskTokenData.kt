/*
 * Serializable token data; refreshToken is optional and is null when absent.
 */
package com.obrolio.android.model.preference.dts

import kotlinx.serialization.Serializable

@Serializable
data class DtsDiskTokenData(
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String? = null,
)
