/*
 * Models sign-in state as a sealed Parcelable hierarchy: three singleton states, a
 * profile-incomplete state carrying contact fields, and two failure states wrapping a Throwable.
 * Each concrete subtype exposes a static CREATOR, which the Android Parcelable contract looks up
 * by name. The singletons delegate to separate creator classes, which read back the single int
 * each writeToParcel emits and return the same object. ProfileIncomplete writes and reads four
 * strings in a fixed order, and the failures pass their Throwable through Java serialization.
 */
package com.obrolio.android.core.model.signin

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
sealed class SignInStatus : Parcelable {

    @Keep
    object Loading : SignInStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = LoadingCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes a placeholder int that LoadingCreator reads back and ignores; the object
            // itself carries no state.
            dest.writeInt(1)
        }
    }

    @Keep
    object SignedOut : SignInStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedOut> = SignedOutCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    @Keep
    object SignedIn : SignInStatus() {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedIn> = SignedInCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }

    /**
     * Email is required when unparceling; the name and phone fields may be null.
     */
    @Keep
    data class ProfileIncomplete(
        val email: String,
        val firstName: String?,
        val lastName: String?,
        val phoneNumber: String?
    ) : SignInStatus() {

        override fun describeContents(): Int = 0

        /**
         * The write order must match ProfileIncompleteCreator's reads; reordering would swap
         * values on unparceling.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(email)
            dest.writeString(firstName)
            dest.writeString(lastName)
            dest.writeString(phoneNumber)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProfileIncomplete> = ProfileIncompleteCreator()
        }
    }

    sealed class Failure : SignInStatus() {

        @Keep
        data class GetCredentials(val throwable: Throwable) : Failure() {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // Relies on Java serialization of the Throwable, so a non-serializable field
                // inside it can make writing throw.
                out.writeSerializable(throwable)
            }

            companion object {
                @JvmField
                @Suppress("unused")
                val CREATOR: Parcelable.Creator<GetCredentials> =
                    object : Parcelable.Creator<GetCredentials> {
                        // Casts the deserialized object back to Throwable; a null or other type
                        // read here throws.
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
