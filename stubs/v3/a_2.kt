// Stand-in for the minified Auth0 account (v3.a_2): the real com.auth0.android.Auth0, with the fields the sign-in code reads (a client id, b domain URL, c user agent); its requests go to the sign-in service stand-in (the local back-end) over plain HTTP.
package v3

import com.auth0.android.Auth0
import com.auth0.android.request.DefaultClient
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.auth0.android.util.Auth0UserAgent
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

open class a_2(clientId: String, domain: String) : Auth0(clientId, domain) {
    init {
        // Auth0 allows HTTPS domains only; the local back-end serves HTTP on the same host and path.
        val client = DefaultClient()
        networkingClient = object : NetworkingClient {
            override fun load(url: String, options: RequestOptions): ServerResponse =
                client.load(url.replaceFirst("https://", "http://"), options)
        }
    }

    val a: String get() = clientId
    val b: HttpUrl get() = getDomainUrl().toHttpUrl()
    val c: UserAgent get() = UserAgent(auth0UserAgent)

    /** The account's user agent; [b] is the value sent as "auth0Client". */
    class UserAgent(private val agent: Auth0UserAgent) {
        val b: String get() = agent.value
    }
}
