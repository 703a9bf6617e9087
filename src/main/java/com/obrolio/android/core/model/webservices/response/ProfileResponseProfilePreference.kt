/*
 * Decodes one profile preference pair: a UserPreference, used here under the alias
 * NotificationSettingType, and its raw string value.
 */
package com.obrolio.android.core.model.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.obrolio.android.core.model.preferences.profile.UserPreference as NotificationSettingType

/**
 * Preference defaults to null and may be omitted, whereas Value is always required.
 */
@Serializable
data class ProfileResponseProfilePreference(
    @SerialName("Preference")
    val preference: NotificationSettingType? = null,
    @SerialName("Value")
    val value: String,
)
