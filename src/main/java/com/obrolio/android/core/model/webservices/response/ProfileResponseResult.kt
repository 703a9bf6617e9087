/*
 * Models the profile payload from the web service as a kotlinx.serialization data class, binding
 * each PascalCase JSON key to a camelCase property via @SerialName.
 */
package com.obrolio.android.core.model.webservices.response

import app.checkin.state.FavoriteSalonListSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A null for the ID, the names or the email fails decoding, since only those are non-nullable. The
 * birthday carries a month and a day but no year, and FavoriteSalons decodes through
 * FavoriteSalonListSerializer instead of the default list serializer.
 */
@Serializable
data class ProfileResponseResult(
        @SerialName("ProfileID")
        val profileId: Int,
        @SerialName("FirstName")
        val firstName: String,
        @SerialName("LastName")
        val lastName: String,
        @SerialName("PhoneNumber")
        val phoneNumber: String?,
        @SerialName("EmailAddress")
        val emailAddress: String,
        @SerialName("Address1")
        val addressLineOne: String?,
        @SerialName("Address2")
        val addressLineTwo: String?,
        @SerialName("City")
        val city: String?,
        @SerialName("StateProvince")
        val stateOrProvince: String?,
        @SerialName("PostalCode")
        val postalCode: String?,
        @SerialName("BirthdayMonth")
        val birthdayMonth: Int?,
        @SerialName("BirthdayDay")
        val birthdayDay: Int?,
        @SerialName("PushAlias")
        val pushAlias: String?,
        @Serializable(FavoriteSalonListSerializer::class)
        @SerialName("FavoriteSalons")
        val favoriteSalons: List<String>?,
        @SerialName("ProfilePreferences")
        val profilePreferences: List<ProfileResponseProfilePreference>?
)
