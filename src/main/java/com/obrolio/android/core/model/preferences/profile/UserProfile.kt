/*
 * Serializable profile holding contact details, favorites and preference flags; address and
 * phoneNumber may be null, and preferences, read from key ProfilePreferences, default to an empty
 * list when absent.
 */
package com.obrolio.android.core.model.preferences.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val address: Address?,
    val email: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val profileId: Int,
    val favorites: List<UserFavorite>,
    @SerialName("ProfilePreferences")
    val preferences: List<UserPreferences> = emptyList(),
)
