package app.auth.state

import auth.token.AuthenticationState

/**
 * Result wrapping an AuthenticationState.
 */
internal data class UserAuthenticated(val authenticationState: AuthenticationState) : AuthenticationResult()
