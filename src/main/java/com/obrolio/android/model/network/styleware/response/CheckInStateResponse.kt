/*
 * Lists the check-in states a response can carry, and CheckInStateSerializer, not the constant
 * names, decides how each one is read from the wire.
 */
package com.obrolio.android.model.network.styleware.response

import checkinstate.CheckInStateSerializer
import kotlinx.serialization.Serializable

@Serializable(CheckInStateSerializer::class)
enum class CheckInStateResponse {
    RESOLVED,
    STILL_WAITING_1,
    STILL_WAITING_2,
    STILL_WAITING_3,
    COMPLETED,
    CANCELED_5,
    CANCELED_6,
    CANCELED_7,
    NOT_FOUND,
    CHECKED_INTO_SALON,
    IN_SERVICE,
    SERVICE_COMPLETED,
    NOT_RESPONDING,
    LATE_REMOVAL,
}
