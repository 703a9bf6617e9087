package callbacks

import app.auth.result.AuthFailure
import app.auth.result.AuthOutcome
import app.auth.result.AuthSuccess
import app.credentials.AuthManager
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ends a browser sign-in: the credentials are stored and resume [continuation] as AuthSuccess; an
 * error (also reported through [j]) resumes it as AuthFailure. [kind] 5 is BrowserLoginLaunch's.
 */
class LoginCallback(
    private val continuation: Continuation<AuthOutcome>,
    private val kind: Int,
    private val authManager: AuthManager,
) : Callback<Credentials, AuthenticationException> {
    override fun onSuccess(result: Credentials) {
        authManager.credentialsManager.saveCredentials(result)
        continuation.resume(AuthSuccess(result))
    }

    override fun onFailure(error: AuthenticationException) {
        continuation.resume(AuthFailure(error))
    }

    fun j(error: AuthenticationException) = onFailure(error)
}
