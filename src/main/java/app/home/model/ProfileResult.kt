/*
 * Carries a user profile, with an optional address, favorites and preferences, as one Parcelable
 * value. equals and hashCode cover all nine fields, including the nested address and both lists,
 * so two results match only when every field and every list element, in order, is equal.
 * writeToParcel flattens the nested values into the same Parcel, so any reader has to follow its
 * exact sequence.
 */
package app.home.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

class ProfileResult(
    val profileId: Int,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String?,
    val emailAddress: String,
    val address: ProfileAddress?,
    val pushAlias: String?,
    val favorites: List<Favorite>,
    val preferences: ArrayList<Preference>
) : Parcelable {
    companion object {
        // Shared creator; the index selects which type it reads from the parcel.
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileResult> = ParcelCreator(20) as Parcelable.Creator<ProfileResult>
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileResult) return false
        if (profileId != other.profileId) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (phoneNumber != other.phoneNumber) return false
        if (emailAddress != other.emailAddress) return false
        if (address != other.address) return false
        if (pushAlias != other.pushAlias) return false
        if (favorites != other.favorites) return false
        if (preferences != other.preferences) return false
        return true
    }

    override fun hashCode(): Int {
        var result = profileId.hashCode()
        result = result * 31 + firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        result = result * 31 + (phoneNumber?.hashCode() ?: 0)
        result = result * 31 + emailAddress.hashCode()
        // Nullable fields contribute 0 when null, so equal objects with a missing address or
        // pushAlias still hash alike.
        result = result * 31 + (address?.hashCode() ?: 0)
        result = result * 31 + (pushAlias?.hashCode() ?: 0)
        result = result * 31 + favorites.hashCode()
        result = result * 31 + preferences.hashCode()
        return result
    }

    override fun toString(): String =
        "ProfileResult(profileId=$profileId, firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber" +
            ", emailAddress=$emailAddress, address=$address, pushAlias=$pushAlias, favorites=$favorites" +
            ", preferences=$preferences)"

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(profileId)
        writeString(firstName)
        writeString(lastName)
        writeString(phoneNumber)
        writeString(emailAddress)
        // A leading int flag says whether an address follows. A 0 means nothing more is written
        // for it. A 1 means its five strings come next, written straight into this Parcel with no
        // class name.
        if (address == null) {
            writeInt(0)
        } else {
            writeInt(1)
            address.writeToParcel(dest, flags)
        }
        writeString(pushAlias)
        // Each list is written as its size, then each element's own fields. An empty list leaves
        // just 0, and a reader uses the count to know how many elements to read.
        writeInt(favorites.size)
        for (f in favorites) {
            f.writeToParcel(dest, flags)
        }
        writeInt(preferences.size)
        for (p in preferences) {
            p.writeToParcel(dest, flags)
        }
    }
}
