/*
 * One preference setting, pairing a UserPreference with its boolean value under the keys
 * Preference and Value.
 */
package com.obrolio.android.model.preference.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserPreferences(
    @SerialName("Preference")
    val preference: UserPreference,
    @SerialName("Value")
    val value: Boolean
)
