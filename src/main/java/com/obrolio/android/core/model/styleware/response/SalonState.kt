/*
 * Lists salon availability states using the plugin's default enum serializer, so each @SerialName
 * string is exactly what is read and written; for example, "ClosedToday" decodes to CLOSED_TODAY.
 */
package com.obrolio.android.core.model.styleware.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SalonState(val value: String) {

    @SerialName(value = "ActiveOci")
    ACTIVE_OCI(value = "ActiveOci"),

    @SerialName(value = "ClosedToday")
    CLOSED_TODAY(value = "ClosedToday"),

    @SerialName(value = "ClosingCountdown")
    CLOSING_COUNTDOWN(value = "ClosingCountdown"),

    @SerialName(value = "ComingSoon")
    COMING_SOON(value = "ComingSoon"),

    @SerialName(value = "ExceedsClosed")
    EXCEEDS_CLOSED(value = "ExceedsClosed"),

    @SerialName(value = "ListFull")
    LIST_FULL(value = "ListFull"),

    @SerialName(value = "NotResponding")
    NOT_RESPONDING(value = "NotResponding"),

    @SerialName(value = "NotYetOpenToday")
    NOT_YET_OPEN_TODAY(value = "NotYetOpenToday"),

    @SerialName(value = "OpeningCountdown")
    OPENING_COUNTDOWN(value = "OpeningCountdown"),
}
