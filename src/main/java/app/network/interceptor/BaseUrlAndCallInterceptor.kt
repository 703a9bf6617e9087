package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.CallServerInterceptor

private const val THE_DEFAULT_URL = "https://www.example.com/"

/**
 * This interceptor serves the following purposes, chosen by [kind].
 * 1) With kind 0, it determines if the request's URL should be changed to point to the base URL
 *    given in the `Great-Clips-Base-Url` header, then proceeds with the chain.
 * 2) With any other kind, it writes the request to the server and reads the response.
 */
internal class BaseUrlAndCallInterceptor(
    private val kind: Int,
) : Interceptor {
    /**
     * Kind 0 rewrites the base URL and proceeds. Any other kind writes to the server itself and
     * proceeds no further, so it must sit last in the chain.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        when (kind) {
            0 -> {
                var request = chain.request()
                val url = request.url.toString()
                val baseUrlHeader = request.header("Great-Clips-Base-Url")
                if (baseUrlHeader == null) {
                    // Without the header, the URL must already point elsewhere; otherwise
                    // IllegalArgumentException.
                    require(!url.startsWith(THE_DEFAULT_URL)) {
                        "Great-Clips-Base-Url header value not found, and URL has not been overwritten!"
                    }
                } else {
                    require(baseUrlHeader.endsWith("/")) {
                        "Base URL $baseUrlHeader did not end with '/'!"
                    }
                    require(url.startsWith(THE_DEFAULT_URL)) {
                        "Great-Clips-Base-Url header value specified, but the url has already been overwritten!"
                    }
                    // Dropping the header lets a repeated pass take the no-header branch, which
                    // accepts the rewritten URL.
                    request = request.newBuilder()
                        .removeHeader("Great-Clips-Base-Url")
                        .url(baseUrlHeader + url.removePrefix(THE_DEFAULT_URL))
                        .build()
                }
                chain.proceed(request)
            }

            else -> CallServerInterceptor(false).intercept(chain)
        }
}
