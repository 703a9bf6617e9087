/*
 * Serializable user profile holding contact details, favorites and preference settings.
 */
package com.obrolio.android.model.preference.profile

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfile(
    val address: Address?,
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val phoneNumber: String?,
    val profileId: Int,
    val favorites: List<UserFavorite>,
    @SerialName("ProfilePreferences")
    val preferences: List<UserPreferences> = emptyList()
)
