/*
 * Decodes one preference entry: an optional enum type, where an absent Preference key yields null,
 * plus a required Value string.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProfileResponseProfilePreference(
    @SerialName("Preference")
    val preference: ProfileResponsePreferenceType? = null,
    @SerialName("Value")
    val value: String,
)
