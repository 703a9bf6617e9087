package app.auth.result

/**
 * What the sign-in service answered: credentials or an authentication error.
 */
sealed class AuthOutcome
