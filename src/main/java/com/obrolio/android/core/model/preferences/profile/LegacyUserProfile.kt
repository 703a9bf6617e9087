/*
 * Serializable profile that holds the user's contact details, an optional address and password,
 * and lists of favorites and preferences.
 */
package com.obrolio.android.core.model.preferences.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LegacyUserProfile(
    val address: Address?,
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String?,
    val phoneNumber: String?,
    val profileId: Int,
    val favorites: List<UserFavorite>,
    @SerialName("ProfilePreferences")
    val preferences: List<UserPreferences> = emptyList(),
)
