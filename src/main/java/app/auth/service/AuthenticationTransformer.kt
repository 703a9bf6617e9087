package app.auth.service

import java.time.Clock

/**
 * Provides the clock used when converting credential expiry times.
 */
class AuthenticationTransformer(val clock: Clock) {
    /**
     * Empty companion object lets callers declare extensions on
     * AuthenticationTransformer.Companion.
     */
    companion object
}
