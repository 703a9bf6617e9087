/*
 * AuthResult variant holding the AuthenticationState profile, printed with the label
 * Authenticated.
 */
package app.auth.result

import auth.token.AuthenticationState

data class AuthenticatedState(val authenticationState: AuthenticationState) : AuthResult() {
    override fun toString(): String = "Authenticated(authenticationState=$authenticationState)"
}
