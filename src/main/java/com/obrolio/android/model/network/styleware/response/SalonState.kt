/*
 * Names the states a salon can report, and kotlinx.serialization matches each one against the
 * exact string in its @SerialName, so different casing fails to decode.
 */
package com.obrolio.android.model.network.styleware.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SalonState(val value: String) {
    @SerialName("ActiveOci") ACTIVE_OCI("ActiveOci"),
    @SerialName("ClosedToday") CLOSED_TODAY("ClosedToday"),
    @SerialName("ClosingCountdown") CLOSING_COUNTDOWN("ClosingCountdown"),
    @SerialName("ComingSoon") COMING_SOON("ComingSoon"),
    @SerialName("ExceedsClosed") EXCEEDS_CLOSED("ExceedsClosed"),
    @SerialName("ListFull") LIST_FULL("ListFull"),
    @SerialName("NotResponding") NOT_RESPONDING("NotResponding"),
    @SerialName("NotYetOpenToday") NOT_YET_OPEN_TODAY("NotYetOpenToday"),
    @SerialName("OpeningCountdown") OPENING_COUNTDOWN("OpeningCountdown")
}
