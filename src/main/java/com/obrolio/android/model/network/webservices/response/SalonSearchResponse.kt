/*
 * Wraps a salon search result: a result code and message, the matching salons as SalonResponse
 * entries, and a list of state strings.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SalonSearchResponse(
    @SerialName("ResultCode")
    val resultCode: String,
    @SerialName("ResultMessage")
    val resultMessage: String,
    @SerialName("SalonData")
    @Contextual
    val salonData: List<SalonResponse>,
    @SerialName("StateList")
    val stateList: List<String>,
)
