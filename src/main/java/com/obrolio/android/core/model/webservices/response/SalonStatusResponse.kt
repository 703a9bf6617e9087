/*
 * Maps numeric salon status codes, sent as strings, to constants through
 * SalonStatusResponseSerializer. The codes are not contiguous: no constant has "3", and BUILD_OUT
 * uses "100000000".
 */
package com.obrolio.android.core.model.webservices.response

import com.obrolio.android.core.serializer.SalonStatusResponseSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SalonStatusResponseSerializer::class)
enum class SalonStatusResponse {

    @SerialName(value = "1")
    OPENED,

    @SerialName(value = "2")
    CLOSED,

    @SerialName(value = "4")
    CLOSED_PENDING_RELOCATION,

    @SerialName(value = "5")
    COMING_SOON,

    @SerialName(value = "100000000")
    BUILD_OUT,
}
