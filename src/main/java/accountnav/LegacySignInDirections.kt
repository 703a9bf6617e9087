/*
 * Navigation direction that starts the e-mail sign-in graph, passing the sign-up feature as its
 * arguments.
 */
package accountnav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.home.SignUpFeature
import navigation.LegacySignInFragmentArgs

/** From the create-account screen to the e-mail sign-in graph. */
object LegacySignInDirections {
    data class ToLegacySignIn(val feature: SignUpFeature) : NavDirections {
        override val actionId: Int
            get() = R.id.nav_graph_legacy_sign_in

        /**
         * A new bundle is built through LegacySignInFragmentArgs on each read.
         */
        override val arguments: Bundle
            get() = LegacySignInFragmentArgs(feature).toBundle()
    }
}
