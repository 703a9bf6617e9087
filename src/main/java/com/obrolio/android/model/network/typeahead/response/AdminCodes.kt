/*
 * Carries the ISO3166_2 subdivision code, exposed under the iso property.
 */
package com.obrolio.android.model.network.typeahead.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdminCodes(
    @SerialName("ISO3166_2") val iso: String,
)
