/*
 * Holds one check-in as kotlinx.serialization decodes it: the customer, the store, the guest
 * count, the current state and the estimated wait, plus its place in line and the wait list that
 * goes with it.
 */
package com.obrolio.android.core.model.styleware.response

import com.obrolio.android.core.model.styleware.response.CheckInStateResponse as CheckInEventType
import com.obrolio.android.core.model.styleware.response.CheckInType as CheckInType2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the JSON keys ociId, name, phone, guests and waitListInfo to these property
 * names. If a key is missing, placeInLine and numberOfStylists default to 0 and waitList to an
 * empty list.
 */
@Serializable
data class CheckInResponse(
    @SerialName("ociId") val id: Long,
    val computerId: Long,
    val storeNumber: String,
    @SerialName("name") val customerName: String,
    @SerialName("phone") val customerPhone: String,
    @SerialName("guests") val guestCount: Int,
    val applicationInstanceId: String?,
    val profileId: String?,
    val source: String?,
    val ipAddress: String,
    val status: Int,
    @SerialName("ociCustomerStateCode") val checkInState: CheckInEventType,
    @SerialName("estimatedWaitMinutes") val estimatedWaitInMinutes: Long,
    val checkInType: CheckInType2,
    val country: String,
    val placeInLine: Int = 0,
    val numberOfStylists: Int = 0,
    @SerialName("waitListInfo") val waitList: List<WaitListItemResponse> = listOf()
)
