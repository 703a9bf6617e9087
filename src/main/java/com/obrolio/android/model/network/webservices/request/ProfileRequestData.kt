/*
 * Serializable request body carrying a customer profile, with each Kotlin property mapped to a
 * PascalCase JSON key by its SerialName. Every field is nullable and defaults to null, so a caller
 * can build a partial update with only the values it has. Favorite salons and preferences reuse
 * the response element types, so the list shape sent matches the one received.
 */
package com.obrolio.android.model.network.webservices.request

import com.obrolio.android.model.network.webservices.response.ProfileResponseFavoriteSalon
import com.obrolio.android.model.network.webservices.response.ProfileResponseProfilePreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Birthday travels as separate month and day integers with no year, and nothing here checks their
 * ranges. Whether unset nulls appear in the JSON depends on the Json instance's encodeDefaults
 * setting.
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
