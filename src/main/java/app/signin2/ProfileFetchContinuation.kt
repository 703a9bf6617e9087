/*
 * Refreshes the profile through config and wraps the outcome as OnDeleteAccountResultReceived.
 */
package app.signin2

class ProfileFetchContinuation(private val signInViewModel: SignInViewModel) {
    suspend operator fun invoke(): OnDeleteAccountResultReceived {
        val result = signInViewModel.config.refreshProfile()

        return OnDeleteAccountResultReceived(result)
    }
}
