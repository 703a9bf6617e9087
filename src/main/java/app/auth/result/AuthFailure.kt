/*
 * AuthOutcome failure variant wrapping an Auth0 AuthenticationException; toString prints it under
 * the shorter label Failure.
 */
package app.auth.result

import com.auth0.android.authentication.AuthenticationException

data class AuthFailure(val authenticationException: AuthenticationException) : AuthOutcome() {
    override fun toString(): String = "Failure(authenticationException=$authenticationException)"
}
