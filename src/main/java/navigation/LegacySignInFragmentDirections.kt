package navigation

import android.os.Bundle
import accountnav.SignUpFeatureArgs
import androidx.navigation.NavDirections
import com.obrolio.android.R
import com.obrolio.android.core.model.home.SignUpFeature

/** From the e-mail sign-in screen to the create-account graph. */
object LegacySignInFragmentDirections {
    fun actionToCreateAccount(feature: SignUpFeature): NavDirections = object : NavDirections {
        override val actionId: Int
            get() = R.id.nav_graph_create_account

        override val arguments: Bundle
            get() = SignUpFeatureArgs(feature).toBundle()
    }
}
