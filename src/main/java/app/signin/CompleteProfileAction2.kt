/*
 * Packs three fixed, non-null values into a Bundle under string keys through a(), and returns a
 * fixed integer resource id from c(). Each value is stored as Parcelable when its declared type
 * implements Parcelable, otherwise as Serializable, and any other type fails with
 * UnsupportedOperationException. CompleteProfileFragmentArgs.fromBundle reads back these same
 * keys, so renaming a key on one side alone breaks the read. Equality and hashing cover all three
 * fields.
 */
package app.signin

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import com.obrolio.android.core.model.analytics.AccountSource
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInStatus
import java.io.Serializable
import q2.E_2

public class CompleteProfileAction2(
    public val accountSource: AccountSource,
    public val signInStatus: SignInStatus.ProfileIncomplete,
    public val signUpFeature: SignUpFeature
) : E_2 {
    override public fun a(): Bundle {
        val result = Bundle()
        // The test looks at the declared class, not the runtime object, so the branch is fixed per
        // type. Parcelable wins when a type implements both, and enums take the Serializable
        // branch because every Java enum is Serializable.
        if (Parcelable::class.java.isAssignableFrom(AccountSource::class.java)) {
            result.putParcelable("accountSource", this.accountSource as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(AccountSource::class.java)) {
                result.putSerializable("accountSource", this.accountSource as Serializable)
            } else {
                throw UnsupportedOperationException(AccountSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        if (Parcelable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)) {
            result.putParcelable("signInStatus", this.signInStatus as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(SignInStatus.ProfileIncomplete::class.java)) {
                result.putSerializable("signInStatus",
                    this.signInStatus as Serializable)
            } else {
                throw UnsupportedOperationException(SignInStatus.ProfileIncomplete::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        if (Parcelable::class.java.isAssignableFrom(SignUpFeature::class.java)) {
            result.putParcelable("signUpFeature", this.signUpFeature as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(SignUpFeature::class.java)) {
                result.putSerializable("signUpFeature", this.signUpFeature as Serializable)
            } else {
                throw UnsupportedOperationException(SignUpFeature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    /**
     * The id comes from the generated R class and does not depend on the field values, so every
     * instance returns the same number.
     */
    override public fun c(): Int = R.id.action_signInFragment_to_completeProfileFragment

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing class names rejects objects of any other class before any field is compared.
        if (other == null || other::class.toString() != this::class.toString()) return false
        val joAlso = other as? CompleteProfileAction2 ?: return false
        if (this.accountSource != joAlso.accountSource) return false
        if (this.signInStatus != joAlso.signInStatus) return false
        if (this.signUpFeature != joAlso.signUpFeature) return false
        return true
    }

    override public fun hashCode(): Int {
        // Combines the field hashes as 31*(31*a+b)+c, with Int overflow wrapping around. For
        // hashes 1, 2 and 3 this gives (31+2)*31+3 = 1026, so objects that are equal under equals
        // share a hash.
        var result = accountSource.hashCode()
        result = 31 * result + signInStatus.hashCode()
        result = 31 * result + signUpFeature.hashCode()
        return result
    }

    override public fun toString(): String =
            "CompleteProfileAction(accountSource=${this.accountSource}, signInStatus=${this.signInStatus}, signUpFeature=${this.signUpFeature})"
}
