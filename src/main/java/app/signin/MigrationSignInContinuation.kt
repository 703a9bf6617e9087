/*
 * Handles one migration-failed state: when that state requests sign-in, it runs email browser
 * sign-in and passes the result back to the fragment's view model.
 */
package app.signin

import app.auth.action.SignInAction
import app.auth.service.Auth0AuthenticationType
import app.auth.service.SignInRepository
import app.signin2.MigrationFailedState
import app.signin2.SignInResultReceived
import com.obrolio.android.account.ui.fragment.MigrationFailedFragment

class MigrationSignInContinuation(
    private val migrationState: MigrationFailedState,
    private val fragment: MigrationFailedFragment,
) {
    suspend fun execute() {
        // Returns early for states without a sign-in request, so collecting repeated states
        // doesn't reopen the browser.
        if (!migrationState.launchSignIn) return

        val authenticationResult =
            (fragment.authenticationService as SignInRepository).signInWithBrowser(
                fragment.requireActivity(),
                Auth0AuthenticationType.EMAIL,
                SignInAction.SIGN_IN,
            )
        fragment.sendToViewModel(SignInResultReceived(authenticationResult))
    }
}
