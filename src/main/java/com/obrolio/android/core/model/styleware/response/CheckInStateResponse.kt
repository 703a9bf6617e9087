/*
 * Lists the check-in states a response can report. Each constant has a numeric string from "0" to
 * "13" as its serial name, and encoding and decoding go through CheckInStateResponseSerializer.
 */
package com.obrolio.android.core.model.styleware.response

import com.obrolio.android.core.serializer.CheckInStateResponseSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = CheckInStateResponseSerializer::class)
enum class CheckInStateResponse {

    @SerialName(value = "0")
    RESOLVED,

    /**
     * Codes 1 to 3 are kept as separate waiting constants, and 5 to 7 as separate cancellation
     * constants, so each numeric code maps to its own constant.
     */
    @SerialName(value = "1")
    STILL_WAITING_1,

    @SerialName(value = "2")
    STILL_WAITING_2,

    @SerialName(value = "3")
    STILL_WAITING_3,

    @SerialName(value = "4")
    COMPLETED,

    @SerialName(value = "5")
    CANCELED_5,

    @SerialName(value = "6")
    CANCELED_6,

    @SerialName(value = "7")
    CANCELED_7,

    @SerialName(value = "8")
    NOT_FOUND,

    @SerialName(value = "9")
    CHECKED_INTO_SALON,

    @SerialName(value = "10")
    IN_SERVICE,

    @SerialName(value = "11")
    SERVICE_COMPLETED,

    @SerialName(value = "12")
    NOT_RESPONDING,

    @SerialName(value = "13")
    LATE_REMOVAL,
}
