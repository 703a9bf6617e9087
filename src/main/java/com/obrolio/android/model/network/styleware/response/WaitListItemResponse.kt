/*
 * One wait-list entry, where the JSON key memberOfMyGroup fills isMemberOfMyGroup.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WaitListItemResponse(
    val displayName: String,
    @SerialName("memberOfMyGroup")
    val isMemberOfMyGroup: Boolean,
    val placeInLine: Int,
    val waitListState: WaitListState
)
