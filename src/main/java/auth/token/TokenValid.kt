/*
 * Valid-token TokenResult variant exposing its token string through getToken and a field.
 */
package auth.token

data class TokenValid(@JvmField val token: String) : TokenResult() {
    override fun getToken(): String {
        return token
    }

    override fun toString(): String = "Valid(token=$token)"
}
