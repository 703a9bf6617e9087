/*
 * Models a wait-list entry as waiting ("1") or arrived ("2"), converted through
 * WaitListStateSerializer.
 */
package com.obrolio.android.core.model.styleware.response

import com.obrolio.android.core.serializer.WaitListStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = WaitListStateSerializer::class)
enum class WaitListState {

    @SerialName(value = "1")
    WAITING,

    @SerialName(value = "2")
    ARRIVED,
}
