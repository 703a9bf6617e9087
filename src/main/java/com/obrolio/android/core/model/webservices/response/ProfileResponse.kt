/*
 * Top-level wrapper whose profile payload is decoded from the Result key.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Result may be JSON null, but with default Json settings the key must still appear, since no
 * default is given.
 */
@Serializable
data class ProfileResponse(
    @SerialName("Result")
    val result : ProfileResponseResult?,
)
