/*
 * Holds the ISO3166_2 code nested under a location's adminCodes1 object.
 */
package com.obrolio.android.core.model.typeahead.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminCodes(
    @SerialName("ISO3166_2")
    val iso: String,
)
