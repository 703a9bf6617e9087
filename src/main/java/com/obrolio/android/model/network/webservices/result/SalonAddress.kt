/*
 * Holds a salon's postal address taken from a serialized web-service result and passes it between
 * Android components as a Parcelable. Two formatters build display strings from the fields, and a
 * classifier maps the free-text country to an enum. writeToParcel and CREATOR must agree on field
 * order.
 */
package com.obrolio.android.model.network.webservices.result

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import util.appendPart
import java.util.Locale

@Serializable
@Keep
data class SalonAddress(
    val lineOne: String,
    val lineTwo: String?,
    val city: String,
    val country: String,
    val postalCode: String,
    val stateOrProvince: String
) : Parcelable {

    @Keep
    enum class Country {
        CANADA, UNITED_STATES, UNKNOWN
    }

    fun getAddressWithoutPostalCode(): String {
        return StringBuilder(lineOne)
            .apply { appendPart(lineTwo?.let { " $lineTwo" }) }
            .append(", $city")
            .append(", $stateOrProvince")
            .toString()
    }

    /**
     * Matching ignores case through a root-locale lowercase, so "US" and "Canada" map to
     * UNITED_STATES and CANADA, while any other spelling, such as "U.S.", falls to UNKNOWN.
     */
    fun getCountryType(): Country {
        return when (country.lowercase(Locale.ROOT)) {
            "ca",
            "canada" -> Country.CANADA
            "usa", "us", "united states" -> Country.UNITED_STATES
            else -> Country.UNKNOWN
        }
    }

    /**
     * Differs from getAddressWithoutPostalCode only by adding the postal code after the state,
     * then the raw country string rather than its classified type.
     */
    fun getFullAddress(): String {
        return StringBuilder(lineOne)
            .apply { appendPart(lineTwo?.let { " $lineTwo" }) }
            .append(", $city")
            .append(", $stateOrProvince")
            .append(" $postalCode")
            .append(", $country")
            .toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SalonAddress> = object : Parcelable.Creator<SalonAddress> {
            // Reads the six strings in exactly the order writeToParcel writes them. Every field
            // except lineTwo is asserted non-null, so a null read for any of them throws
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): SalonAddress = with(parcel) {
                SalonAddress(
                    lineOne = readString()!!,
                    lineTwo = readString(),
                    city = readString()!!,
                    country = readString()!!,
                    postalCode = readString()!!,
                    stateOrProvince = readString()!!
                )
            }

            override fun newArray(size: Int): Array<SalonAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The write order must stay in step with createFromParcel. lineTwo is the only field that may
     * be written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineOne)
        parcel.writeString(lineTwo)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(postalCode)
        parcel.writeString(stateOrProvince)
    }
}
