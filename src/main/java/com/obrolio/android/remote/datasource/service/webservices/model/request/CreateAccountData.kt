/*
 * Holds the request body fields for creating an account, serialized by kotlinx.serialization under
 * capitalized JSON keys.
 */
package com.obrolio.android.remote.datasource.service.webservices.model.request

import com.obrolio.android.core.model.preferences.profile.UserPreferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys differ from the property names; for example, email is written as EmailAddress.
 */
@Serializable
data class CreateAccountData(
    @SerialName("FirstName") val firstName: String,
    @SerialName("LastName") val lastName: String,
    @SerialName("PhoneNumber") val phoneNumber: String,
    @SerialName("EmailAddress") val email: String,
    @SerialName("ProfilePreferences") val profilePreferences: List<UserPreferences>
)
