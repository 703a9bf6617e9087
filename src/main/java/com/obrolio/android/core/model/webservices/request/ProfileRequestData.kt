/*
 * Holds the profile fields sent to the web service, each mapped by @SerialName to a PascalCase
 * JSON key. Favorite salons and preferences reuse the response model types, so they serialize in
 * the shape the service returns. Birthday is split into month and day, with no year.
 */
package com.obrolio.android.core.model.webservices.request

import com.obrolio.android.core.model.webservices.response.ProfileResponseFavoriteSalon
import com.obrolio.android.core.model.webservices.response.ProfileResponseProfilePreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a caller can set only some fields; a default
 * Json instance leaves null defaults out when encoding.
 */
@Serializable
data class ProfileRequestData(
    @SerialName("ProfileID")
    val profileId: Int? = null,
    @SerialName("FirstName")
    val firstName: String? = null,
    @SerialName("LastName")
    val lastName: String? = null,
    @SerialName("PhoneNumber")
    val phoneNumber: String? = null,
    @SerialName("EmailAddress")
    val emailAddress: String? = null,
    @SerialName("Address1")
    val addressLineOne: String? = null,
    @SerialName("Address2")
    val addressLineTwo: String? = null,
    @SerialName("City")
    val city: String? = null,
    @SerialName("StateProvince")
    val stateOrProvince: String? = null,
    @SerialName("PostalCode")
    val postalCode: String? = null,
    @SerialName("BirthdayMonth")
    val birthdayMonth: Int? = null,
    @SerialName("BirthdayDay")
    val birthdayDay: Int? = null,
    @SerialName("PushAlias")
    val pushAlias: String? = null,
    @SerialName("FavoriteSalons")
    val favoriteSalons: List<ProfileResponseFavoriteSalon>? = null,
    @SerialName("ProfilePreferences")
    val profilePreferences: List<ProfileResponseProfilePreference>? = null
)
