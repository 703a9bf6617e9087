/*
 * Holds a user profile decoded from JSON by kotlinx.serialization, with each PascalCase key mapped
 * to a property through @SerialName.
 */
package com.obrolio.android.model.network.webservices.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Profile ID, names and email are non-null, so a null value for any of them makes decoding fail;
 * the birthday is kept as a separate month and day with no year, and both lists may be null rather
 * than empty.
 */
@Serializable
data class ProfileResponseResult(
    @SerialName("ProfileID") val profileId: Int,
    @SerialName("FirstName") val firstName: String,
    @SerialName("LastName") val lastName: String,
    @SerialName("PhoneNumber") val phoneNumber: String?,
    @SerialName("EmailAddress") val emailAddress: String,
    @SerialName("Address1") val addressLineOne: String?,
    @SerialName("Address2") val addressLineTwo: String?,
    @SerialName("City") val city: String?,
    @SerialName("StateProvince") val stateOrProvince: String?,
    @SerialName("PostalCode") val postalCode: String?,
    @SerialName("BirthdayMonth") val birthdayMonth: Int?,
    @SerialName("BirthdayDay") val birthdayDay: Int?,
    @SerialName("PushAlias") val pushAlias: String?,
    @SerialName("FavoriteSalons") val favoriteSalons: List<ProfileResponseFavoriteSalon>?,
    @SerialName("ProfilePreferences") val profilePreferences: List<ProfileResponseProfilePreference>?
)
