/*
 * Stores one PrivacySettingsSource value in a Bundle under the key privacySettingsSource and
 * returns a fixed resource id from c(). Its equals, hashCode and toString are all based on that
 * single field.
 */
package app.signin

import com.obrolio.android.R
import android.os.Bundle
import android.os.Parcelable
import com.obrolio.android.core.model.analytics.PrivacySettingsSource
import java.io.Serializable
import q2.E_2

public class PrivacySettingsAction2(
    public val privacySettingsSource: PrivacySettingsSource
) : E_2 {
    override public fun a(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PrivacySettingsSource::class.java)) {
            result.putParcelable("privacySettingsSource", this.privacySettingsSource as Parcelable)
        } else
            if (Serializable::class.java.isAssignableFrom(PrivacySettingsSource::class.java)) {
                // The value is passed without a cast, so this line compiles only because the
                // declared type is already Serializable.
                result.putSerializable("privacySettingsSource", this.privacySettingsSource)
            } else {
                throw UnsupportedOperationException(PrivacySettingsSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
        return result
    }

    override public fun c(): Int = R.id.action_signInFragment_to_privacySettingsFragment

    override public fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so the is check admits exactly this class, and the smart cast lets
        // the field be read without a separate cast.
        if (other !is PrivacySettingsAction2) return false
        if (this.privacySettingsSource != other.privacySettingsSource) return false
        return true
    }

    override public fun hashCode(): Int = privacySettingsSource.hashCode()

    override public fun toString(): String =
            "PrivacySettingsAction(privacySettingsSource=${this.privacySettingsSource})"
}
