/*
 * Models a salon search reply: a result code and message alongside the decoded SalonResponse list.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SalonSearchResponse(
    @SerialName("ResultCode") val resultCode: String,
    @SerialName("ResultMessage") val resultMessage: String,
    @SerialName("SalonData") val salonData: List<SalonResponse>,
)
