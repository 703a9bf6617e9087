package app.auth.state

/**
 * The accounts are being linked; the final state follows.
 */
internal data object AccountLinking : AuthenticationResult()
