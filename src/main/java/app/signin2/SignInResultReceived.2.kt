package app.signin2

import app.auth.result.AuthResult

/**
 * State carrying the AuthResult returned by a sign-in attempt.
 */
data class SignInResultReceived(
    val authenticationResult: AuthResult
) : SalonSettingsState()
