/*
 * Parcelable user profile whose CREATOR comes from a shared factory; equality is the data class
 * default, while hashCode, toString and parceling are written by hand.
 */
package auth.token

import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreatorFactory

/**
 * Profile data of an authenticated user.
 */
data class AuthenticationState(
    val isCompleted: Boolean,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val phoneNumber: String?
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AuthenticationState> =
            ParcelableCreatorFactory(24) as Parcelable.Creator<AuthenticationState>
    }

    override fun describeContents(): Int = 0

    override fun hashCode(): Int {
        // Email is hashed first, then isCompleted, then the nullable names and phone, each null
        // counting as 0; this order differs from the constructor.
        var result = (email.hashCode() * 31 + isCompleted.hashCode()) * 31
        result = (result + (firstName?.hashCode() ?: 0)) * 31
        result = (result + (lastName?.hashCode() ?: 0)) * 31
        return result + (phoneNumber?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "Authenticated(email=$email, isCompleted=$isCompleted, firstName=$firstName, lastName=$lastName, phoneNumber=$phoneNumber)"

    /**
     * Fields are written in this exact order, with isCompleted as 1 or 0, so any reader must
     * consume them in the same sequence.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phoneNumber)
    }
}
