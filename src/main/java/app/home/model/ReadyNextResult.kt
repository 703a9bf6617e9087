/*
 * Holds a check-in id, a phone number and a salon number as a Parcelable value that is compared
 * field by field.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

class ReadyNextResult(
    val checkInId: String,
    val phoneNumber: String,
    val salonNumber: String
) : Parcelable {

    companion object {
        // Shared creator; the index selects which type it reads from the parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<ReadyNextResult> = ParcelCreator(21) as Parcelable.Creator<ReadyNextResult>
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadyNextResult) return false
        if (checkInId != other.checkInId) return false
        if (phoneNumber != other.phoneNumber) return false
        if (salonNumber != other.salonNumber) return false
        return true
    }

    /**
     * Folds the three string hashes with the factor 31, wrapping on Int overflow. For "a", "b" and
     * "c" it gives 97*961 + 98*31 + 99 = 96354.
     */
    override fun hashCode(): Int {
        var result = checkInId.hashCode()
        result = result * 31 + phoneNumber.hashCode()
        result = result * 31 + salonNumber.hashCode()
        return result
    }

    override fun toString(): String =
        "ReadyNextResult(checkInId=$checkInId, phoneNumber=$phoneNumber, salonNumber=$salonNumber)"

    /**
     * All three fields are non-null strings written in declaration order, and a reader must follow
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(checkInId)
        writeString(phoneNumber)
        writeString(salonNumber)
        Unit
    }
}
