/*
 * Models each stage of signing in as a sealed hierarchy, and every state is Parcelable so it can
 * be stored in a Bundle or passed between components. Singleton states write one placeholder int
 * and return the same object when read. ProfileIncomplete writes its four strings in a fixed order
 * that its creator reads back in that order. The failure states carry their Throwable through Java
 * serialization.
 */
package com.obrolio.android.model.account

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class SignInStatus : Parcelable {

    @Keep
    object Loading : SignInStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The int carries no data; createFromParcel reads and discards it, so the writer and
            // the reader consume the same number of bytes.
            out.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Discards the placeholder and returns the singleton itself, so identity and
                // equality checks against Loading still hold after unparcelling.
                parcel.readInt()
                return Loading
            }

            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }

    @Keep
    object SignedOut : SignInStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<SignedOut> = object : Parcelable.Creator<SignedOut> {
            override fun createFromParcel(parcel: Parcel): SignedOut {
                parcel.readInt()
                return SignedOut
            }

            override fun newArray(size: Int): Array<SignedOut?> = arrayOfNulls(size)
        }
    }

    @Keep
    data class ProfileIncomplete(
        val email: String,
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?
    ) : SignInStatus() {
        override fun describeContents(): Int = 0

        /**
         * The order of these writes must match the reads in createFromParcel, because swapping two
         * of them would silently swap the names or the phone number.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(email)
            out.writeString(firstName)
            out.writeString(lastName)
            out.writeString(phoneNumber)
        }

        companion object {
            @JvmField
            @Suppress("unused")
            val CREATOR: Parcelable.Creator<ProfileIncomplete> =
                object : Parcelable.Creator<ProfileIncomplete> {
                    override fun createFromParcel(source: Parcel): ProfileIncomplete =
                        ProfileIncomplete(
                            email = source.readString()!!,
                            firstName = source.readString(),
                            lastName = source.readString(),
                            phoneNumber = source.readString()
                        )

                    override fun newArray(size: Int): Array<ProfileIncomplete?> = arrayOfNulls(size)
                }
        }
    }

    @Keep
    object SignedIn : SignInStatus() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Uses the same placeholder scheme as Loading and SignedOut.
            out.writeInt(1)
        }

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<SignedIn> = object : Parcelable.Creator<SignedIn> {
            override fun createFromParcel(parcel: Parcel): SignedIn {
                parcel.readInt()
                return SignedIn
            }

            override fun newArray(size: Int): Array<SignedIn?> = arrayOfNulls(size)
        }
    }

    /**
     * Groups the failure states so callers can match on Failure as a whole or on one specific
     * subclass.
     */
    sealed class Failure : SignInStatus() {

        @Keep
        data class GetCredentials(val throwable: Throwable) : Failure() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Throwable implements Serializable, so the exception, including its message and
                // stack trace, is written with Java serialization, and the reader casts the result
                // back to Throwable.
                out.writeSerializable(throwable)
            }

            companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR: Parcelable.Creator<GetCredentials> =
                    object : Parcelable.Creator<GetCredentials> {
                        override fun createFromParcel(parcel: Parcel): GetCredentials =
                            GetCredentials(parcel.readSerializable() as Throwable)

                        override fun newArray(size: Int): Array<GetCredentials?> = arrayOfNulls(size)
                    }
            }
        }

        @Keep
        data class GetProfile(val throwable: Throwable) : Failure() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Uses the same scheme as GetCredentials, so both failures produce identical
                // parcels and only the CREATOR used decides which class comes back.
                out.writeSerializable(throwable)
            }

            companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR: Parcelable.Creator<GetProfile> =
                    object : Parcelable.Creator<GetProfile> {
                        override fun createFromParcel(parcel: Parcel): GetProfile =
                            GetProfile(parcel.readSerializable() as Throwable)

                        override fun newArray(size: Int): Array<GetProfile?> = arrayOfNulls(size)
                    }
            }
        }
    }
}
