package app.auth.service

import app.auth.action.SignInAction
import app.auth.metadata.Auth0Metadata
import app.auth.result.AuthResult
import app.result.Result
import auth.token.TokenResult
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session as the program sees it: the cached Auth0 user, the sign-in status, the
 * access token for requests, browser sign-in and the session-ending calls. SignInRepository holds it.
 */
interface AuthenticationService {
    var userProfile: Auth0Metadata?
    var provider: SignInMethod?
    val signInStatus: StateFlow<SignInStatus>

    /** The session's own scope: work that must not wait for, or end with, its caller. */
    val coroutineScope: CoroutineScope

    /** The stored access token (TokenValid) or TokenMissing. */
    fun authenticate(): Result<TokenResult>

    fun resetSession()

    fun signOut()

    suspend fun sendPasswordlessEmail(
        email: String,
        emailMessages: Boolean,
        firstName: String,
        lastName: String,
        phoneNumber: String,
    ): Result<*>

    /** Browser sign-in that links the previously signed-in account; emits each step of the link. */
    fun signInFlow(context: f2.A_2, authType: Auth0AuthenticationType): Flow<Any>

    suspend fun signInWithBrowser(context: f2.A_2, authType: Auth0AuthenticationType, action: SignInAction): AuthResult

    suspend fun exchangeCodeForCredentials(code: String, codeVerifier: String): Result<*>
}
