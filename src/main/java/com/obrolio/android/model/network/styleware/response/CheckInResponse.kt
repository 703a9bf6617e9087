/*
 * Holds one check-in record decoded with kotlinx.serialization, and several properties read JSON
 * keys other than their own names through @SerialName, so ociId fills id and guests fills
 * guestCount.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When the JSON omits them, placeInLine and numberOfStylists fall back to 0 and waitList to an
 * empty list; the other properties have no default, so with the library's default settings a
 * missing key makes decoding fail.
 */
@Serializable
internal data class CheckInResponse(
    @SerialName("ociId")
    val id: Long,
    val computerId: Long,
    val storeNumber: String,
    @SerialName("name")
    val customerName: String,
    @SerialName("phone")
    val customerPhone: String,
    @SerialName("guests")
    val guestCount: Int,
    val applicationInstanceId: String?,
    val profileId: String?,
    val source: String?,
    val ipAddress: String,
    val status: Int,
    @SerialName("ociCustomerStateCode")
    val checkInState: CheckInStateResponse,
    @SerialName("estimatedWaitMinutes")
    val estimatedWaitInMinutes: Long,
    val checkInType: CheckInType,
    val country: String,
    val placeInLine: Int = 0,
    val numberOfStylists: Int = 0,
    @SerialName("waitListInfo")
    val waitList: List<WaitListItemResponse> = listOf(),
)
