/*
 * Builds the argument Bundle for a navigation action carrying a sign-in type and a sign-up
 * feature; the data class supplies equality and hashing over those two fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInType
import java.io.Serializable

/**
 * Arguments for the action from the initial screen to signup. Both values are required, and each
 * type must be Parcelable or Serializable, or reading arguments throws UnsupportedOperationException.
 */
public data class InitialSignInAction(
  public val signInType: SignInType,
  public val signUpFeature: SignUpFeature,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_initialFragment_to_signupFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    // arguments is computed anew on each read, so every call allocates a fresh Bundle.
    val result = Bundle()
    // The test uses the declared class, not the runtime object, so a subclass that adds Parcelable
    // is still stored in whatever form the declared type supports.
    if (Parcelable::class.java.isAssignableFrom(SignInType::class.java)) {
      result.putParcelable("signInType", this.signInType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignInType::class.java)) {
      result.putSerializable("signInType", this.signInType as Serializable)
    } else {
      throw UnsupportedOperationException(SignInType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // signUpFeature goes under the same key, signUpFeature, as in the complete-profile action.
    if (Parcelable::class.java.isAssignableFrom(SignUpFeature::class.java)) {
      result.putParcelable("signUpFeature", this.signUpFeature as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignUpFeature::class.java)) {
      result.putSerializable("signUpFeature", this.signUpFeature as Serializable)
    } else {
      throw UnsupportedOperationException(SignUpFeature::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }
}
