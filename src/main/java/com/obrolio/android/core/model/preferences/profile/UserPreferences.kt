/*
 * Serializable pairing of a UserPreference with its Boolean setting, under the keys Preference and
 * Value; UserProfile holds a list of these.
 */
package com.obrolio.android.core.model.preferences.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.obrolio.android.core.model.preferences.profile.UserPreference as Preference

@Serializable
data class UserPreferences(
    @SerialName("Preference")
    val preference: Preference,
    @SerialName("Value")
    val value: Boolean
)
