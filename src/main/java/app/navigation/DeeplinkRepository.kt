package app.navigation

import com.obrolio.android.model.navigation.DeeplinkData
import com.obrolio.android.core.model.home.StartingPoint
import com.obrolio.android.core.model.signin.SignInType
import app.data.DataLayer
import app.navigation.destinations.RootDirections
import app.navigation2.StateHolder
import app.signup.feature.AccountFeature
import app.di.BottomNavAction

class DeeplinkRepository(
    @JvmField val dataLayer: DataLayer
) : NavigationHelper {

    companion object {
        @JvmStatic
        fun createSignUpDeeplink(): DeeplinkData {
            // The home tab comes first and the sign-up start second, giving a two-entry chain.
            val homeDirections = RootDirections.directionsForTab(BottomNavAction)
            val signInDirections = StateHolder.getDirections(StartingPoint.SignIn(SignInType.SIGN_UP, AccountFeature))
            return DeeplinkData(arrayOf(homeDirections, signInDirections))
        }
    }
}
