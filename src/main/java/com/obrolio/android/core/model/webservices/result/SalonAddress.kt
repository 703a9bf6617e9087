/*
 * Salon postal address that can be both serialized with kotlinx and passed in a Parcel.
 * writeToParcel writes the six strings in declaration order, and CREATOR reads them in the same
 * order. lineTwo is the only field allowed to be null. getCountryType turns the free-text country
 * into a Country constant.
 */
package com.obrolio.android.core.model.webservices.result

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import java.util.Locale

import kotlinx.serialization.Serializable

@Serializable
@Keep
data class SalonAddress(
    val lineOne: String,
    val lineTwo: String?,
    val city:String,
    val country:String,
    val postalCode:String,
    val stateOrProvince:String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonAddress> = object : Parcelable.Creator<SalonAddress> {
            // Every field except the second goes through readString()!!, so a null in any of those
            // positions throws instead of producing an address.
            override fun createFromParcel(parcel: Parcel): SalonAddress =
                SalonAddress(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int): Array<SalonAddress?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Matching ignores case and lowercases with the root locale. For example, "CA" or
     * "Canada" give CANADA and "US" gives UNITED_STATES. Any other spelling gives UNKNOWN.
     */
    fun getCountryType(): Country {
        // Shadows the property with a lowercased copy; Locale.ROOT keeps lowercasing from
        // following device-language rules.
        val country = country.lowercase(Locale.ROOT)
        return when {
            country in setOf("ca", "canada") -> Country.CANADA
            // "usa" and "united states" also match here, for example "USA" becomes "usa" and gives
            // UNITED_STATES.
            country in setOf("usa", "us", "united states") -> Country.UNITED_STATES
            else -> Country.UNKNOWN
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(lineOne)
        // writeString accepts null, so a missing second line survives the round trip.
        dest.writeString(lineTwo)
        dest.writeString(city)
        dest.writeString(country)
        dest.writeString(postalCode)
        dest.writeString(stateOrProvince)
    }

    @Keep
    enum class Country {
        CANADA, UNITED_STATES, UNKNOWN
    }
}
