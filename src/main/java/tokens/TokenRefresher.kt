package tokens

/** What renews the session's tokens, as the refresh-failure callback uses it. */
interface TokenRefresher {
    /** The auth manager told when a refresh fails. */
    val authManager: Any
}
