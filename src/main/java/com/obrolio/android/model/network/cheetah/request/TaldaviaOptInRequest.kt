/*
 * Forms the opt-in request body: an API post id, a list of name-value pairs and two validation
 * flags.
 */
package com.obrolio.android.model.network.cheetah.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaldaviaOptInRequest(
    val apiPostId: String,
    @SerialName("enable_validation") val enableValidation: Boolean = true,
    @SerialName("validate_on_error") val validateOnError: Boolean = true,
    val data: List<TaldaviaOptInDataPair>
)
