/*
 * Holds the outcome of an update call: a result object, a validity flag and an error list that may
 * be null.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateResponse(
    @SerialName("Result")
    val result: UpdateResponseResult,
    @SerialName("IsValid")
    val isValid: Boolean,
    @SerialName("Errors")
    val errors: List<UpdateResponseError>?,
)
