/*
 * Handles the sign-in screen's callbacks, with the branch index fixed at construction choosing the
 * argument type. Branch 0 forwards a chosen SignInMethod as ContinueButtonClicked. Branch 1 turns
 * SignInNavEvent values from collectSignInState into navigation or error banners. Any other index
 * forwards an annotated-text click to the view model unchanged.
 */
package app.signin

import app.signin2.ContinueButtonClicked
import account.NavigateBack
import account.NavigateToSignUp
import app.signin2.ShowCompleteProfile
import account.ShowErrorMessage
import account.ShowGenericError
import app.signin2.ShowPrivacySettings
import account.SignInNavEvent
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.R
import com.obrolio.android.account.ui.fragment.SignInFragment
import com.obrolio.android.core.model.analytics.PrivacySettingsSource
import com.obrolio.android.core.model.signin.SignInMethod
import app.signin2.AnnotatedClickableTextClicked
import androidx.navigation.fragment.NavHostFragment
import app.navigation.destinations.HomeRootDirections
import signup.SignUpFeatureStart
import kotlin.NoWhenBranchMatchedException

class SignInEventHandler(val fragment: SignInFragment, val branch: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (branch) {
            0 -> {
                val method = event as SignInMethod
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, ContinueButtonClicked(method))
            }

            1 -> {
                // Object events are matched with ==, while ShowCompleteProfile and
                // ShowPrivacySettings are matched by type because they carry data.
                val e = event as SignInNavEvent;
                val host = fragment
                if (e == NavigateToSignUp) {
                    host.navigationManager.navigate(HomeRootDirections(SignUpFeatureStart))
                } else if (e == NavigateBack) {
                    // Pops the navigation manager's back stack instead of using the fragment's
                    // NavController.
                    host.navigationManager.backStack.pop()
                } else if (e is ShowCompleteProfile) {
                    // The graph's start destination is set to the sign-in entry before navigating,
                    // so the change is already in place when complete profile is shown.
                    val navController = NavHostFragment.findNavController(host);
                    navController.graph.setStartDestination(R.id.initial_sign_in)
                    val accountSource = host.args.signUpFeature.accountSource
                    val signInStatus = e.signInStatus
                    val signUpFeature = e.signUpFeature
                    // The account source comes from this fragment's arguments, while the sign-in
                    // status and sign-up feature come from the event.
                    val directions = CompleteProfileAction2(accountSource, signInStatus, signUpFeature)
                    navController.navigate(directions)
                } else if (e == ShowErrorMessage) {
                    val message = host.getString(R.string.error_general)
                    host.showBanner(R.drawable.ic_dexter_error, message)
                } else if (e is ShowPrivacySettings) {
                    val contextual = e.isContextual;
                    val navController = NavHostFragment.findNavController(host)
                    val source: PrivacySettingsSource
                    // For example, isContextual = true gives CONTEXTUAL_SIGN_UP and false gives
                    // SIGN_UP.
                    if (contextual) {
                        source = PrivacySettingsSource.CONTEXTUAL_SIGN_UP
                    } else {
                        source = PrivacySettingsSource.SIGN_UP
                    }
                    val directions = PrivacySettingsAction2(source)
                    navController.navigate(directions)
                } else if (e == ShowGenericError) {
                    // Uses a different string resource from ShowErrorMessage but the same error
                    // icon.
                    val message = host.getString(R.string.error_generic)
                    host.showBanner(R.drawable.ic_dexter_error, message)
                } else {
                    throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                val clicked = event as AnnotatedClickableTextClicked
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, clicked)
            }
        }
    }
}
