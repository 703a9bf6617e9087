/*
 * Tells online check-ins (serial name "1") apart from walk-ins ("2"), with conversion done by
 * CheckInTypeSerializer.
 */
package com.obrolio.android.core.model.styleware.response

import com.obrolio.android.core.serializer.CheckInTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CheckInTypeSerializer::class)
enum class CheckInType {

    @SerialName(value = "1")
    ONLINE_CHECK_IN,

    @SerialName(value = "2")
    WALK_IN,
}
