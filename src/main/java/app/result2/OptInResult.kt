package app.result2

/**
 * How saving the sweepstakes opt-in ended.
 */
sealed class OptInResult

/**
 * The server accepted the opt-in.
 */
data object OptInSuccess : OptInResult()

/**
 * Nothing was sent: there was no opt-in to save.
 */
data object OptInSkipped : OptInResult()
