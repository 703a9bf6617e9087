package auth

import com.auth0.android.Auth0Exception

/** The callback of an Auth0 request: its result or its error. */
interface AuthCallback {
    fun onSuccess(value: Any?)

    fun onError(e: Auth0Exception)
}
