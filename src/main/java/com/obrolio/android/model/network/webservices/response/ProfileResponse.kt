/*
 * Top-level wrapper whose Result object may be JSON null, which decodes to a null result.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponse(
    @SerialName("Result")
    val result: ProfileResponseResult?,
)
