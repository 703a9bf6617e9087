/*
 * Serializable favorite entry: salonNumber is stored under the serialized key salonId, alongside
 * an order integer.
 */
package com.obrolio.android.core.model.preferences.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserFavorite(
    @SerialName("salonId")
    val salonNumber: String,
    val order: Int,
)
