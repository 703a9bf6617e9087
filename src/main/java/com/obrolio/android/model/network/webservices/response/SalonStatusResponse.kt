/*
 * Enumerates salon status values, which are encoded and decoded through SalonStatusSerializer
 * instead of the enum's generated serializer.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.Serializable
import serializers.SalonStatusSerializer

@Serializable(with = SalonStatusSerializer::class)
enum class SalonStatusResponse {
    OPENED,
    CLOSED,
    CLOSED_PENDING_RELOCATION,
    COMING_SOON,
    BUILD_OUT,
}
