/*
 * Serializable opt-in request carrying name/value pairs; the two validation flags default to true
 * and are written under snake_case keys.
 */
package com.obrolio.android.core.model.cheetah.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TaldaviaOptInRequest(
    val apiPostId: String,
    @SerialName("enable_validation") val enableValidation: Boolean = true,
    @SerialName("validate_on_error") val validateOnError: Boolean = true,
    val data: List<TaldaviaOptInDataPair>,
) {

    /**
     * Builds a request from the data list alone, with apiPostId set to a fixed constant.
     */
    constructor(data: List<TaldaviaOptInDataPair>) : this(
        apiPostId = "43",
        enableValidation = true,
        validateOnError = true,
        data = data,
    )

}
