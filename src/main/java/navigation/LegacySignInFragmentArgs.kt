package navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavArgs
import com.obrolio.android.core.model.home.SignUpFeature

/** The e-mail sign-in screen's argument: why the sign-in was started (Safe Args form). */
data class LegacySignInFragmentArgs(val feature: SignUpFeature) : NavArgs {
    fun toBundle(): Bundle = bundleOf(KEY to feature)

    companion object {
        const val KEY = "feature"

        @JvmStatic
        fun fromBundle(bundle: Bundle): LegacySignInFragmentArgs {
            bundle.classLoader = LegacySignInFragmentArgs::class.java.classLoader
            val feature = requireNotNull(bundle.getParcelable<SignUpFeature>(KEY)) { "Argument \"$KEY\" is missing" }
            return LegacySignInFragmentArgs(feature)
        }
    }
}
