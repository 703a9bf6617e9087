package com.obrolio.android.core.model.webservices.result

import kotlinx.serialization.Serializable

/**
 * How an open salon is taking check-ins. Parcels hold it by name (see OpenCreator).
 */
@Serializable
enum class OpenCapacity {
    ACTIVE,
    EXCEEDS_CLOSED,
    LIST_FULL,
    NOT_RESPONDING,
}
