/*
 * Decodes a reply envelope that pairs a WasSuccessful flag with a ReadyNextResponseResult payload,
 * which may be null.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ReadyNextResponse(
    @SerialName("Result") val result: ReadyNextResponseResult?,
    @SerialName("WasSuccessful") val wasSuccessful: Boolean,
)
