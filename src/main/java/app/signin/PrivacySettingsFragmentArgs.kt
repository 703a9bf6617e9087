/*
 * Reads the privacy settings source argument out of a Bundle and wraps it for the fragment.
 * fromBundle first sets the bundle's class loader so that the stored value can be restored. It
 * then requires the key to be present and its value to be non-null, and throws otherwise.
 */
package app.signin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.obrolio.android.core.model.analytics.PrivacySettingsSource
import java.io.Serializable

public data class PrivacySettingsFragmentArgs(
    public val privacySettingsSource: PrivacySettingsSource,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PrivacySettingsFragmentArgs {
            bundle.classLoader = PrivacySettingsFragmentArgs::class.java.classLoader
            val __privacySettingsSource : PrivacySettingsSource?
            if (bundle.containsKey("privacySettingsSource")) {
                // The check is made on the declared class, so a type that is neither Parcelable
                // nor Serializable throws UnsupportedOperationException even when the key is
                // present.
                if (Parcelable::class.java.isAssignableFrom(PrivacySettingsSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(PrivacySettingsSource::class.java)) {
                    __privacySettingsSource = bundle.get("privacySettingsSource") as PrivacySettingsSource?
                } else {
                    throw UnsupportedOperationException(PrivacySettingsSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key stored with a null value is rejected here, separately from a key that is
                // missing altogether.
                if (__privacySettingsSource == null) {
                    throw IllegalArgumentException("Argument \"privacySettingsSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"privacySettingsSource\" is missing and does not have an android:defaultValue")
            }
            return PrivacySettingsFragmentArgs(__privacySettingsSource)
        }
    }
}
