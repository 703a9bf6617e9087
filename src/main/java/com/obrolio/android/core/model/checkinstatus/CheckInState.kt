/*
 * Lists the four check-in states, which are serialized through the custom CheckInStateSerializer
 * instead of the generated enum serializer.
 */
package com.obrolio.android.core.model.checkinstatus

import com.obrolio.android.core.serializer.CheckInStateSerializer
import kotlinx.serialization.Serializable

@Serializable(with = CheckInStateSerializer::class)
public enum class CheckInState {
    IN_LINE,
    ARRIVED,
    HAIRCUT,
    NOT_RESPONDING,
}
