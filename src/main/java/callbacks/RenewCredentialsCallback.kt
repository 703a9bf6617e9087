package callbacks

import app.credentials.AuthManager
import app.result.FailureResult
import app.result.Result
import app.result.Success
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Ends a token renewal: renewed credentials are stored and resume [continuation] as a Success; a
 * failure is recorded and resumes it as a FailureResult. [kind] 5 is the renewal of AuthManager.
 */
class RenewCredentialsCallback(
    private val owner: AuthManager,
    private val kind: Int,
    private val continuation: Continuation<Result<Credentials>>,
) : Callback<Credentials, AuthenticationException> {
    override fun onSuccess(result: Credentials) {
        owner.credentialsManager.saveCredentials(result)
        continuation.resume(Success(result))
    }

    override fun onFailure(error: AuthenticationException) {
        owner.analyticsService.recordException(error)
        continuation.resume(FailureResult(error))
    }
}
