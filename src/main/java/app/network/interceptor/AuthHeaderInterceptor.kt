/*
 * Rewrites the authorization of each outgoing OkHttp request from a marker header. intercept reads
 * the auth-type header and picks a branch, and every branch funnels into simpleService, which
 * strips the marker before handing the request on. Bearer tokens come either from the
 * authentication service, called synchronously for each request, or from tokens cached in
 * SettingsState. Other types add Basic credentials or nothing at all. A missing or unrecognised
 * type throws instead of sending the request.
 */
package app.network.interceptor

import logging.AppLogger
import app.result.FailureResult
import app.result.Success
import app.auth.service.AuthenticationService
import oc.a_2
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import preferences.SettingsState

/**
 * Intercepts outbound HTTP requests using `Great-Clips-Auth-Type: <authentication_service>`.
 * The type header is removed and an `Authorization` header matching the type is added; for `Auth0`
 * the provided [authenticationService] is used to retrieve the access token to add to the
 * request as a `Bearer` token.
 */
internal class AuthHeaderInterceptor constructor(
    private val authenticationService: a_2<AuthenticationService>,
    private val tokenPreferences: SettingsState,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // checkNotNull throws IllegalStateException when the header is absent, so every request
        // passing through this interceptor must declare a type.
        val authType = checkNotNull(request.header("Great-Clips-Auth-Type")) {
            "Great-Clips-Auth-Type is not specified"
        }
        // Two values share the plain path, and two share the cached-token path, differing only in
        // which stored token they read. authenticationService.get() is evaluated only in the first
        // branch. The else branch throws IllegalStateException via error().
        return when (authType) {
            "Auth0" -> authService(chain, requestBuilder = request.newBuilder(), authenticationService.get())
            "Cheetah" -> cheetahService(chain, request.newBuilder(), tokenPreferences.cheetahTokenData?.accessToken)
            "Styleware" -> simpleService(chain, request.newBuilder())
            "None" -> simpleService(chain, request.newBuilder())
            "WebServices" -> cheetahService(chain, request.newBuilder(), tokenPreferences.dtsTokenData?.accessToken)
            "DtsConnect" -> dtsConnect(chain, request.newBuilder())
            else -> error("An unknown Great-Clips-Auth-Type is specified")
        }
    }

    // Base 64 encode and authorize.
    private fun dtsConnect(chain: Interceptor.Chain, requestBuilder: Request.Builder): Response {
        // Credentials.basic from OkHttp joins the user and password and Base64-encodes the pair
        // into a Basic header value.
        return simpleService(
            chain,
            requestBuilder.addHeader(
                "Authorization",
                Credentials.basic("device", "DTS_CONNECT_PASSWORD")
            )
        )
    }

    /**
     * authenticate() runs on the calling network thread for every request. On a failure result the
     * error is logged and orEmpty() turns the null token into an empty string, so the request
     * still proceeds with a header of just "Bearer ".
     */
    private fun authService(
        chain: Interceptor.Chain,
        requestBuilder: Request.Builder,
        authenticationService: AuthenticationService
    ): Response =
        simpleService(
            chain,
            requestBuilder.addHeader(
                name = "Authorization",
                value = "Bearer ${authenticationService.authenticate().let { result ->
                    when (result) {
                        is Success -> result.value.getToken()
                        is FailureResult -> {
                            AppLogger.logError(result.throwable, "Failed to fetch a valid token from AuthenticationService.")
                            null
                        }
                    }
                }.orEmpty()}"
            )
        )

    private fun cheetahService(
        chain: Interceptor.Chain,
        requestBuilder: Request.Builder,
        token: String?
    ): Response =
        simpleService(
            chain = chain,
            requestBuilder.addHeader(
                name = "Authorization",
                value = "Bearer $token"
            )
        )

    /**
     * Removing the marker header here keeps it off the wire for every branch. build() produces the
     * final request that is passed down the chain.
     */
    private fun simpleService(chain: Interceptor.Chain, requestBuilder: Request.Builder): Response =
        chain.proceed(requestBuilder.removeHeader("Great-Clips-Auth-Type").build())
}
