package parcel

import android.os.Parcel
import android.os.Parcelable
import auth.token.AuthenticationState

/**
 * Shared Parcelable.Creator; [kind] selects the type it reads back. Kind 24 reads an
 * AuthenticationState in the order its writeToParcel writes.
 */
class ParcelableCreatorFactory(private val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        24 -> AuthenticationState(
            email = parcel.readString()!!,
            isCompleted = parcel.readInt() != 0,
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            phoneNumber = parcel.readString(),
        )
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = when (kind) {
        24 -> arrayOfNulls<AuthenticationState>(size)
        else -> throw IllegalArgumentException("Unknown parcel kind $kind")
    } as Array<Any?>
}
