/*
 * Reads the signInType and signUpFeature arguments out of a Bundle and returns them as a data
 * class. Each key is checked in turn: it must be present, its declared type must be Parcelable or
 * Serializable, and its value must be non-null. The first failure throws, so a Bundle missing
 * signInType is rejected before signUpFeature is examined.
 */
package app.signin

import android.os.Bundle
import android.os.Parcelable
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInType
import java.io.Serializable
import q2.h

public data class SignInFragmentArgs(
    public val signInType: SignInType,
    public val signUpFeature: SignUpFeature
) : h {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            // This is set before any get call so that custom Parcelable or Serializable values can
            // be loaded through this class's loader.
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("signInType")) {
                throw IllegalArgumentException(
                    "Required argument \"signInType\" is missing and does not have an android:defaultValue"
                )
            }
            if (!Parcelable::class.java.isAssignableFrom(SignInType::class.java) &&
                !Serializable::class.java.isAssignableFrom(SignInType::class.java)
            ) {
                throw UnsupportedOperationException(SignInType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A value of another type makes this cast throw ClassCastException. A stored null
            // passes the cast and is rejected just below with IllegalArgumentException.
            val signInTypeValue = bundle.get("signInType") as SignInType?
            if (signInTypeValue == null) {
                throw IllegalArgumentException("Argument \"signInType\" is marked as non-null but was passed a null value.")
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

            // Both values are non-null here, as the constructor requires.
            return SignInFragmentArgs(signInTypeValue, signUpFeatureValue)
        }
    }
}
