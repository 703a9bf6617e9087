/*
 * Lists the check-in states a response can report; kotlinx.serialization maps each constant to and
 * from the exact string in its SerialName.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CheckInState {
    @SerialName("Resolved")
    RESOLVED,
    /**
     * Wire names must match exactly, so an unlisted string makes decoding fail under default
     * settings.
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
