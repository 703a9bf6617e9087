package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * A simple implementation of an [Interceptor] to allow the next interceptor in the chain to proceed
 * as expected.
 */
internal class PassThroughInterceptor : Interceptor {
    /**
     * Forwards the request unmodified and returns the downstream response as is.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
