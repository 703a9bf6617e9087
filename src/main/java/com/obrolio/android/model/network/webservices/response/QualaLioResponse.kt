/*
 * Maps the JSON id string to animationId; HomeAnimationsResponse holds a list of these items.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class QualaLioResponse (
    @SerialName("id") val animationId: String
)
