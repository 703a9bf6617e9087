/*
 * Holds a DataLayer and builds a fixed sign-up deeplink. createSignUpDeeplink pairs directions for
 * the home root tab with directions for a SIGN_UP sign-in starting point, and the DeeplinkData
 * keeps them in that order.
 */
package app.navigation

import com.obrolio.android.model.navigation.DeeplinkData
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.signin.SignInType
import app.data.DataLayer
import app.navigation.destinations.HomeRootDirections
import app.navigation2.NavDirectionsFactory
import app.navigation2.StartingPointDirectionsFactory
import app.signup.feature.AccountFeature

class DeeplinkRepository(
    @JvmField val dataLayer: DataLayer
) : NavigationHelper {

    companion object {
        @JvmStatic
        fun createSignUpDeeplink(): DeeplinkData {
            val homeDirections = NavDirectionsFactory.directionsForTabItem(HomeRootDirections())
            val signInDirections = StartingPointDirectionsFactory.directionsFor(StartingPoint.SignIn(SignInType.SIGN_UP, AccountFeature.instance))
            return DeeplinkData(homeDirections, signInDirections)
        }
    }
}
