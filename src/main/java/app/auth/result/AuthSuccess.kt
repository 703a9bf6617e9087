/*
 * AuthOutcome success variant holding Auth0 Credentials, printed as Success(credentials=...).
 */
package app.auth.result

import com.auth0.android.result.Credentials

data class AuthSuccess(val credentials: Credentials) : AuthOutcome() {
    override fun toString(): String = "Success(credentials=$credentials)"
}
