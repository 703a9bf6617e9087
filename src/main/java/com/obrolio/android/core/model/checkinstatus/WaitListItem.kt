/*
 * Serializable wait-list entry that pairs a display name and a group-membership flag with a place
 * in line and a queue state.
 */
package com.obrolio.android.core.model.checkinstatus

import com.obrolio.android.core.model.styleware.response.WaitListState as QueueStatus
import kotlinx.serialization.Serializable

@Serializable
data class WaitListItem(
    val displayName: String,
    val isInUserGroup: Boolean,
    val placeInLine: Int,
    val waitListState: QueueStatus,
)
