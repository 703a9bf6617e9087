/*
 * Wraps a list of SalonHours as one Parcelable value whose equality and hash come entirely from
 * the list.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

class SalonHoursResult(
    val salonHoursList: ArrayList<SalonHours>
) : Parcelable {

    companion object {
        // Shared creator; the index selects which type it reads from the parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SalonHoursResult> = ParcelCreator(25) as Parcelable.Creator<SalonHoursResult>
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalonHoursResult) return false
        if (salonHoursList != other.salonHoursList) return false
        return true
    }

    override fun hashCode(): Int = salonHoursList.hashCode()

    override fun toString(): String = "SalonHoursResult(salonHoursList=$salonHoursList)"

    /**
     * Writes the count first, then each entry's fields directly, with no class name or null marker
     * per item. An empty list writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(salonHoursList.size)
        for (salonHours in salonHoursList) { salonHours.writeToParcel(dest, flags) }
    }
}
