package app.auth.provider

import auth.token.AuthenticationState

/**
 * How a sign-in with one provider (Apple, Google or e-mail) ended.
 */
sealed class ProviderSignInResult {
    /** An older account with the same e-mail exists; it can be linked. */
    data object AccountExists : ProviderSignInResult()

    /** The sign-in is still running. */
    data object Loading : ProviderSignInResult()

    data class Success(val authenticationState: AuthenticationState) : ProviderSignInResult()

    /** The sign-in was given up. */
    data object Cancelled : ProviderSignInResult()
}
