package app.auth.state

/**
 * The state a sign-in or account link reports to its screen.
 */
sealed class AuthenticationResult

/**
 * The user cancelled the sign-in.
 */
internal data object AuthenticationCancelled : AuthenticationResult()
