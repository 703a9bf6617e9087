/*
 * Wraps a ready-next reply: a success flag plus a result that may be null.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReadyNextResponse(
    @SerialName("Result") val result: ReadyNextResponseResult?,
    @SerialName("WasSuccessful") val wasSuccessful: Boolean
)
