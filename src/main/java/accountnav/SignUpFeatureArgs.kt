/*
 * Writes the sign-up feature to a navigation Bundle under one key and reads it back.
 */
package accountnav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.obrolio.android.core.model.home.SignUpFeature

/** The create-account screen's argument: why the sign-up was started (Safe Args form). */
data class SignUpFeatureArgs(val signUpFeature: SignUpFeature) : NavArgs {
    fun toBundle(): Bundle = bundleOf(KEY to signUpFeature)

    companion object {
        const val KEY = "signUpFeature"

        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFeatureArgs {
            // The bundle gets this class's class loader so the parcelable SignUpFeature can be
            // unmarshalled.
            bundle.classLoader = SignUpFeatureArgs::class.java.classLoader
            // A missing or null value fails with IllegalArgumentException naming the key.
            val feature = requireNotNull(bundle.getParcelable<SignUpFeature>(KEY)) { "Argument \"$KEY\" is missing" }
            return SignUpFeatureArgs(feature)
        }
    }
}
