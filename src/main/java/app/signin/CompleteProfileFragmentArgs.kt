/*
 * Rebuilds a CompleteProfileFragmentArgs value from a Bundle holding the keys accountSource,
 * signInStatus and signUpFeature, the same keys CompleteProfileAction2.a() writes. fromBundle
 * checks the keys in that order: each must be present, its declared type must be Parcelable or
 * Serializable, and its stored value must be non-null. The first check that fails throws, and
 * later keys are not read. As a data class, the result gets equals, hashCode and toString from its
 * three properties.
 */
package app.signin

import android.os.Bundle
import android.os.Parcelable
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus
import java.io.Serializable
import q2.h

public data class CompleteProfileFragmentArgs(
    public val accountSource: AccountSource,
    public val signInStatus: SignInStatus.ProfileIncomplete,
    public val signUpFeature: SignUpFeature
) : h {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): CompleteProfileFragmentArgs {
            // Unparceling or deserializing custom classes needs a class loader that can see them,
            // so this is set before the get calls below, which could otherwise fail to find the
            // types.
            bundle.classLoader = CompleteProfileFragmentArgs::class.java.classLoader
            // Checking the key before reading separates a missing argument from one stored as
            // null, and each case gets its own message.
            if (!bundle.containsKey("accountSource")) {
                throw IllegalArgumentException("Required argument \"accountSource\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(AccountSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(AccountSource::class.java)
            ) {
                throw UnsupportedOperationException(AccountSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The nullable cast accepts a stored null but throws ClassCastException if the key
            // holds a value of another type.
            val accountSourceValue = bundle.get("accountSource") as AccountSource?
            if (accountSourceValue == null) {
                throw IllegalArgumentException("Argument \"accountSource\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("signInStatus")) {
                throw IllegalArgumentException("Required argument \"signInStatus\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java) &&
                !Serializable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)
            ) {
                throw UnsupportedOperationException(SignInStatus.ProfileIncomplete::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            val signInStatusValue = bundle.get("signInStatus") as SignInStatus.ProfileIncomplete?
            if (signInStatusValue == null) {
                throw IllegalArgumentException("Argument \"signInStatus\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("signUpFeature")) {
                throw IllegalArgumentException("Required argument \"signUpFeature\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(SignUpFeature::class.java) &&
                !Serializable::class.java.isAssignableFrom(SignUpFeature::class.java)
            ) {
                throw UnsupportedOperationException(SignUpFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val signUpFeatureValue = bundle.get("signUpFeature") as SignUpFeature?
            if (signUpFeatureValue == null) {
                throw IllegalArgumentException("Argument \"signUpFeature\" is marked as non-null but was passed a null value.")
            }

            // This line is reached only when all three values were found non-null, which the
            // non-null constructor parameters require.
            return CompleteProfileFragmentArgs(accountSourceValue, signInStatusValue, signUpFeatureValue)
        }
    }
}
