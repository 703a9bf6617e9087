/*
 * AuthResult variant carrying an Auth0 AuthenticationException, printed as Failed(throwable=...).
 */
package app.auth.result

import com.auth0.android.authentication.AuthenticationException

data class AuthFailed(val throwable: AuthenticationException) : AuthResult() {
    override fun toString(): String = "Failed(throwable=$throwable)"
}
