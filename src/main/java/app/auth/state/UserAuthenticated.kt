package app.auth.state

import auth.token.AuthenticationState

/**
 * Result wrapping an AuthenticationState; the type parameter T passes through unchanged.
 */
internal data class UserAuthenticated<T>(val authenticationState: AuthenticationState<T>) : AuthenticationResult()
