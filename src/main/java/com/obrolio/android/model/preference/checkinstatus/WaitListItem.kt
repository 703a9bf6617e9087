/*
 * Holds one serializable wait-list entry: its display name, whether it is in the user's group, its
 * place in line and its state.
 */
package com.obrolio.android.model.preference.checkinstatus

import com.obrolio.android.model.network.styleware.response.WaitListState

import kotlinx.serialization.Serializable

@Serializable
data class WaitListItem(
    val displayName: String,
    val isInUserGroup: Boolean,
    val placeInLine: Int,
    val waitListState: WaitListState,
)
