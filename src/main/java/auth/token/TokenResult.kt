package auth.token

/**
 * The stored access token: present (TokenValid) or missing.
 */
sealed class TokenResult {
    abstract fun getToken(): String?
}

/**
 * No access token is stored.
 */
data object TokenMissing : TokenResult() {
    override fun getToken(): String? = null
}
