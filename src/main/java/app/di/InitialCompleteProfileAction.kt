/*
 * Builds the argument Bundle for a navigation action carrying an account source, an
 * incomplete-profile sign-in status and a sign-up feature, and implements NavDirections so
 * androidx Navigation can read actionId and arguments. The class is internal, and equals, hashCode
 * and toString come from the data class over the three constructor fields.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus
import java.io.Serializable

/**
 * Arguments for the action from the initial screen to complete-profile. All three are non-null,
 * and each type must be Parcelable or Serializable, or reading arguments throws
 * UnsupportedOperationException.
 */
internal data class InitialCompleteProfileAction(
  public val accountSource: AccountSource,
  public val signInStatus: SignInStatus.ProfileIncomplete,
  public val signUpFeature: SignUpFeature,
) : NavDirections {
  /**
   * Returns the navigation action resource id that the controller looks up in its graph; the
   * getter yields the same constant on every read.
   */
  public override val actionId: Int get() = R.id.action_initialFragment_to_completeProfileFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    // A new Bundle is made on each read of arguments, so changes to a returned Bundle do not
    // affect later reads.
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(AccountSource::class.java)) {
      result.putParcelable("accountSource", this.accountSource as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AccountSource::class.java)) {
      result.putSerializable("accountSource", this.accountSource as Serializable)
    } else {
      throw UnsupportedOperationException(AccountSource::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The check runs on the ProfileIncomplete subtype, not on SignInStatus itself, so that
    // subtype's own interfaces decide how it is stored.
    if (Parcelable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)) {
      result.putParcelable("signInStatus", this.signInStatus as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)) {
      result.putSerializable("signInStatus", this.signInStatus as Serializable)
    } else {
      throw UnsupportedOperationException(SignInStatus.ProfileIncomplete::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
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
