/*
 * Maps check-in state strings from the legacy response format onto enum constants with
 * kotlinx.serialization, so each constant decodes only from the exact string in its SerialName.
 */
package com.obrolio.android.data.network.serializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class LegacyCheckInStateResponse {
    @SerialName("Resolved")
    RESOLVED,

    /**
     * The numeric suffix is part of the wire string, so the three waiting states and the three
     * canceled states stay separate constants.
     */
    @SerialName("StillWaiting1")
    STILL_WAITING_1,

    @SerialName("StillWaiting2")
    STILL_WAITING_2,

    @SerialName("StillWaiting3")
    STILL_WAITING_3,

    @SerialName("InService")
    IN_SERVICE,

    @SerialName("Canceled5")
    CANCELED_5,

    @SerialName("Canceled6")
    CANCELED_6,

    @SerialName("Canceled7")
    CANCELED_7,

    @SerialName("ServiceCompleted")
    SERVICE_COMPLETED,

    @SerialName("SalonNotResponding")
    SALON_NOT_RESPONDING
}
