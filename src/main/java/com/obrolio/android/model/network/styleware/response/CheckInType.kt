/*
 * Tells online check-ins from walk-ins, decoded through CheckInTypeSerializer rather than by
 * constant name.
 */
package com.obrolio.android.model.network.styleware.response

import checkintype.CheckInTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(CheckInTypeSerializer::class)
enum class CheckInType {
    ONLINE_CHECK_IN, WALK_IN
}
