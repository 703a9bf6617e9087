/*
 * Holds one entry of a check-in's wait list, decoded from the waitListInfo array of
 * CheckInResponse.
 */
package com.obrolio.android.core.model.styleware.response

import com.obrolio.android.core.model.styleware.response.WaitListState as QueueStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so each key must be present. The key memberOfMyGroup becomes
 * isMemberOfMyGroup.
 */
@Serializable
data class WaitListItemResponse(
    val displayName: String,
    @SerialName("memberOfMyGroup") val isMemberOfMyGroup: Boolean,
    val placeInLine: Int,
    val waitListState: QueueStatus
)
