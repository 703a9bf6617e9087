/*
 * Lists the four check-in stages, encoded with CheckInStateSerializer instead of the default enum
 * serializer.
 */
package com.obrolio.android.model.preference.checkinstatus

import kotlinx.serialization.Serializable
import wf.CheckInStateSerializer

@Serializable(CheckInStateSerializer::class)
enum class CheckInState {
    IN_LINE, ARRIVED, HAIRCUT, NOT_RESPONDING
}
