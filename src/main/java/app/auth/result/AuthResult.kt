package app.auth.result

/**
 * The end of a browser sign-in: authenticated, failed, or cancelled by the user.
 */
sealed class AuthResult

/**
 * The user closed the sign-in page.
 */
data object AuthCancelled : AuthResult()
