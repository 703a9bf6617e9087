// Stand-in for the minified Auth0 PKCE helper (x3.a_2): makes the code verifier and its S256 challenge (d), and exchanges an authorization code for credentials through the real client.
package x3

import android.util.Base64
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import java.security.MessageDigest
import java.security.SecureRandom

class a_2(
    private val apiClient: w3.a_2,
    private val redirectUri: String,
    private val headers: Map<String?, String?>,
) {
    private val codeVerifier: String = ByteArray(32).also { SecureRandom().nextBytes(it) }.let(::encode)

    /** The code challenge: the verifier's SHA-256, base64url without padding. */
    val d: String = encode(MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)))

    /** Exchanges [authorizationCode] for credentials, sending the verifier and the extra headers. */
    fun getToken(authorizationCode: String, callback: Callback<Credentials, AuthenticationException>) {
        val request = apiClient.client.token(authorizationCode, codeVerifier, redirectUri)
        headers.forEach { (name, value) -> if (name != null && value != null) request.addHeader(name, value) }
        request.start(callback)
    }

    private fun encode(bytes: ByteArray): String =
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
