/*
 * Wraps a list of Salon search hits as one Parcelable value that is compared and hashed through
 * the list alone.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator
import com.obrolio.android.core.model.webservices.result.Salon

class SalonSearchResult(
    val salonList: ArrayList<Salon>
) : Parcelable {

    companion object {
        // Shared creator; the index selects which type it reads from the parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<SalonSearchResult> = ParcelCreator(26) as Parcelable.Creator<SalonSearchResult>
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SalonSearchResult) return false
        if (salonList != other.salonList) return false
        return true
    }

    override fun hashCode(): Int = salonList.hashCode()

    override fun toString(): String = "SalonSearchResult(salonList=$salonList)"

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(salonList.size)
        // Inside run, this is dest itself, so each Salon writes its fields into the same Parcel
        // right after the count. An empty list writes only 0.
        for (salon in salonList) { salon.writeToParcel(this, flags) }
    }
}
