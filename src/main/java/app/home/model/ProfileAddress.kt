/*
 * Holds one postal address as a Parcelable value with equality over all five fields. Writing is
 * done here field by field, while reading back goes through the shared CREATOR, so both sides must
 * agree on field order.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

class ProfileAddress(
    val lineOne: String,
    val lineTwo: String?,
    val city: String,
    val postalCode: String,
    val stateOrProvince: String
) : Parcelable {

    companion object {
        // Shared creator; the index selects which type it reads from the parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileAddress> = ParcelCreator(19) as Parcelable.Creator<ProfileAddress>
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileAddress) return false
        if (lineOne != other.lineOne) return false
        if (lineTwo != other.lineTwo) return false
        if (city != other.city) return false
        if (postalCode != other.postalCode) return false
        if (stateOrProvince != other.stateOrProvince) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lineOne.hashCode()
        // A null lineTwo adds 0, which matches equals, where two null values count as equal.
        result = result * 31 + (lineTwo?.hashCode() ?: 0)
        result = result * 31 + city.hashCode()
        result = result * 31 + postalCode.hashCode()
        result = result * 31 + stateOrProvince.hashCode()
        return result
    }

    override fun toString(): String =
        "ProfileAddress(lineOne=$lineOne, lineTwo=$lineTwo, city=$city, postalCode=$postalCode, stateOrProvince=$stateOrProvince)"

    /**
     * Writes the five strings in declaration order, and a null lineTwo is recorded as a null
     * string. The trailing Unit keeps the run block's value Unit, the type writeToParcel returns.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(lineOne)
        writeString(lineTwo)
        writeString(city)
        writeString(postalCode)
        writeString(stateOrProvince)
        Unit
    }
}
