/*
 * Carries the sign-up fields and the profile preference list as a kotlinx.serialization class,
 * encoded under capitalized JSON keys.
 */
package com.obrolio.android.model.network.webservices.request

import com.obrolio.android.model.preference.profile.UserPreferences
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class LegacyCreateAccountData(
    @SerialName("FirstName")
    public val firstName: String,
    @SerialName("LastName")
    public val lastName: String,
    @SerialName("PhoneNumber")
    public val phoneNumber: String,
    @SerialName("EmailAddress")
    public val email: String,
    @SerialName("Password")
    public val password: String,
    @SerialName("ProfilePreferences")
    public val profilePreferences: List<UserPreferences>
)
