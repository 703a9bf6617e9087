/*
 * Describes a navigation action, identified by a generated resource id, that carries the account
 * source, the incomplete sign-in status and the sign-up feature. actionId names the action.
 * arguments builds a new Bundle each time it is read and stores each value under its own key, as
 * Parcelable when the declared type allows it and as Serializable otherwise.
 */
package app.signin

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus
import app.signup.feature.AccountFeature
import java.io.Serializable

public data class CompleteProfileAction(
    public val accountSource: AccountSource,
    public val signInStatus: SignInStatus.ProfileIncomplete,
    public val signUpFeature: AccountFeature,
) : NavDirections {
    public override val actionId: Int = R.id.action_privacySettingsFragment_to_completeProfileDialogFragment

    /**
     * Each key is decided by checking the declared class, not the value at run time. A Parcelable
     * class goes through putParcelable, and a Serializable class goes through putSerializable.
     * Otherwise reading this property throws UnsupportedOperationException before any Bundle is
     * returned, so a type that implements neither makes the action unusable.
     */
    public override val arguments: Bundle
        get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(AccountSource::class.java)) {
                result.putParcelable("accountSource", this.accountSource as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountSource::class.java)) {
                result.putSerializable("accountSource", this.accountSource as Serializable)
            } else {
                throw UnsupportedOperationException(AccountSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)) {
                result.putParcelable("signInStatus", this.signInStatus as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)) {
                result.putSerializable("signInStatus", this.signInStatus as Serializable)
            } else {
                throw UnsupportedOperationException(SignInStatus.ProfileIncomplete::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The check is made against SignUpFeature while the stored value is an AccountFeature.
            if (Parcelable::class.java.isAssignableFrom(SignUpFeature::class.java)) {
                result.putParcelable("signUpFeature", this.signUpFeature as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SignUpFeature::class.java)) {
                result.putSerializable("signUpFeature", this.signUpFeature as Serializable)
            } else {
                throw UnsupportedOperationException(SignUpFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
