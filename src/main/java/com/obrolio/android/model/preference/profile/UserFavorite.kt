/*
 * Serializable favorite whose salonNumber property maps to the JSON key salonId.
 */
package com.obrolio.android.model.preference.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserFavorite(
    @SerialName("salonId")
    val salonNumber: String,
    val order: Int
)
