/*
 * Carries the details needed to create an account, encoded to JSON under capitalized keys.
 */
package com.obrolio.android.model.network.webservices.request

import com.obrolio.android.model.preference.profile.UserPreferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key, including ProfilePreferences, is
 * absent.
 */
@Serializable
data class CreateAccountData(
    @SerialName("FirstName") val firstName: String,
    @SerialName("LastName") val lastName: String,
    @SerialName("PhoneNumber") val phoneNumber: String,
    @SerialName("EmailAddress") val email: String,
    @SerialName("Password") val password: String,
    @SerialName("ProfilePreferences") val profilePreferences: List<UserPreferences>
)
