/*
 * Failure outcome of authentication, carrying the thrown cause.
 */
package app.auth.state

internal data class Failed(
    val throwable: Throwable,
) : AuthenticationResult()
