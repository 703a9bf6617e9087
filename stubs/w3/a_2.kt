// Stand-in for the minified Auth0 AuthenticationAPIClient (w3.a_2): holds the account (a) and hands requests on to the real client.
package w3

import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.request.Request
import com.auth0.android.result.Credentials

class a_2(val a: v3.a_2) {
    val client: AuthenticationAPIClient = AuthenticationAPIClient(a)

    /** A token renewal with the refresh token; run it through [RenewRequest.i]. */
    fun a(refreshToken: String): RenewRequest = RenewRequest(client.renewAuth(refreshToken))

    /** A pending request and the background runner ([i]) it is started on. */
    class RenewRequest(val request: Request<Credentials, AuthenticationException>) {
        val i: com.auth0.android.request.internal.a_2 = com.auth0.android.request.internal.a_2()
    }
}
