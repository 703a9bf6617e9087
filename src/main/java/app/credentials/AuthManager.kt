/*
 * Reads stored credentials, renews them with a refresh token when they have expired or a forced
 * refresh is requested, and tracks refresh-token changes in settings. forceRefresh and other
 * callers go through the synchronized, blocking getCredentials, which calls the suspending
 * renewCredentials and, on success, updateRefreshToken. Failures come back as FailureResult values
 * and are also recorded through analyticsService. pendingLaunches is a shared map from which
 * BrowserLoginLaunch removes its own entry once it finishes.
 */
package app.credentials

import A1.n_2
import app.analytics.firebase.AnalyticsService
import app.analytics.source.MigrationStep
import app.auth.result.AuthOutcome
import kotlinx.coroutines.Deferred
import app.result.FailureResult
import app.result.Result
import app.result.Success
import callbacks.RenewCredentialsCallback
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.result.Credentials
import com.obrolio.android.core.model.preferences.token.TempRefreshTokenData
import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import preferences.ObroLioPreferences
import preferences.SettingsState
import app.result.FailureResult as Failure
import java.time.Clock
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.EmptyCoroutineContext

class AuthManager(
    val analyticsService: AnalyticsService,
    val auth0: v3.a_2,
    val auth0Client: w3.a_2,
    val clock: Clock,
    val credentialsManager: x3.b_2,
    val obroLioPreferences: ObroLioPreferences,
    val tokenPreferences: SettingsState,
    obroLioDispatchers: DispatcherProvider,
) {
    /**
     * Keys compare by value, so two launches with the same type and parameters share one entry.
     * The map is concurrent, so it can be read and changed from several threads.
     */
    val pendingLaunches: ConcurrentHashMap<LoginBrowserLaunchData, Deferred<AuthOutcome>> = ConcurrentHashMap()

    /**
     * The scope has its own Job, so cancelling that Job cancels every coroutine started in this
     * scope, apart from any caller's scope.
     */
    val scope = CoroutineScope(Job() + obroLioDispatchers.io)

    suspend fun forceRefresh():Result<Credentials> {
        // getCredentials returns Success(null) when nothing is stored, and this turns that into a
        // Failure. Any Failure from getCredentials passes through unchanged.
        return when (val credsResult = getCredentials(MigrationStep.FORCE_REFRESH)) {
            is Success -> (credsResult.value as Credentials?)
                ?.let { Success(it) }
                ?: Failure(IllegalStateException("There was an attempt to force refresh credentials but there are no stored credentials."))
            is FailureResult -> credsResult
        }
    }

    suspend fun renewCredentials(credentials: Credentials):Result<Credentials> {

        val refreshToken = credentials.refreshToken
        // Without a refresh token no renewal request can be built. The method calls
        // credentialsManager.b(), records the exception and returns a Failure without suspending.
        if (refreshToken == null) {
            val exception = IllegalStateException("The credentials object does not contain a refresh token.")
            credentialsManager.b()
            analyticsService.recordException(exception)
            return Failure(exception)
        }
        // Suspends until the continuation handed to RenewCredentialsCallback is resumed. The
        // request starts only inside this block, so the continuation exists before any reply can
        // arrive.
        return suspendCancellableCoroutine { continuation ->
            val request = auth0Client.a(refreshToken)
            val callback = RenewCredentialsCallback(this@AuthManager, 5, continuation)
            // Runs the renewal request in the background
            (request.i as com.auth0.android.request.internal.a_2).a(n_2(request, 11, callback))
        }

    }

    /**
     * Synchronized together with runBlocking makes concurrent callers on this instance run one at
     * a time, each blocking its own thread. This holds even while a renewal is in flight, so two
     * callers cannot renew the same expired token at once.
     */
    @Synchronized
    fun getCredentials(
        source: MigrationStep
    ): Result<Credentials?> = runBlocking(EmptyCoroutineContext) {

        val currentCredentials: Credentials? =
            try {
            credentialsManager.b.c()
        } catch (exception: CredentialsManagerException) {
            // A CredentialsManagerException escapes as an unchecked IllegalStateException that
            // wraps it, not as a FailureResult.
            throw IllegalStateException("This should never be thrown", exception)
        }

        // Null when nothing is stored or no expiry is set. The check is inclusive: expiresAt of
        // 1000 ms with a clock reading of 1000 ms already counts as expired.
        val hasExpired = currentCredentials?.expiresAt?.let { it.time <= clock.millis() }
        val refreshToken = currentCredentials?.refreshToken

        // With no stored credentials hasExpired is null, so any source, FORCE_REFRESH included,
        // yields Success(null).
        val credentials = when {
            // Must come before the renewal branch, so that an expired entry with a null or empty
            // token fails here instead of reaching renewCredentials.
            hasExpired == true && refreshToken.isNullOrEmpty() -> {
                credentialsManager.b()
                IllegalStateException("Credentials have expired and no refresh token was available, please log in again.")
                    .let { exception ->
                        analyticsService.recordException(exception)
                        return@runBlocking Failure(exception)
                    }
            }
            // Either condition implies that currentCredentials is non-null, because hasExpired is
            // true only when credentials exist; the !! relies on this. An unexpired entry is
            // renewed only for FORCE_REFRESH.
            hasExpired == true || (source == MigrationStep.FORCE_REFRESH && currentCredentials != null) ->
                when (val renewCredentialsResult = renewCredentials(currentCredentials!!)) {
                    is Success ->
                        (renewCredentialsResult.value as Credentials).also {
                            // The renewed token is compared with the last one saved in
                            // tokenPreferences to track rotation.
                            updateRefreshToken(
                                it,
                                tokenPreferences.previousTempRefreshTokenData
                            )
                        }

                    is FailureResult -> return@runBlocking renewCredentialsResult
                }

            else -> currentCredentials
        }

        Success(credentials)
    }

    fun updateRefreshToken(
        credentials: Credentials,
        previousTempRefreshTokenData: TempRefreshTokenData?
    ) {
        // The first token seen gets version 0, and each change increments it. For example, version
        // 2 with token A followed by new token B stores version 3 with B. An unchanged token
        // matches no branch and writes nothing, and a missing token stores version -1 with fixed
        // explanatory text.
        when {
            credentials.refreshToken == null ->
                TempRefreshTokenData(
                    version = -1,
                    refreshToken = "No refresh token in credentials object"
                ).also { tokenPreferences.previousTempRefreshTokenData = it }
            previousTempRefreshTokenData == null ->
                TempRefreshTokenData(version = 0, refreshToken = credentials.refreshToken!!)
                    .also { tokenPreferences.previousTempRefreshTokenData = it }
            credentials.refreshToken != previousTempRefreshTokenData.refreshToken ->
                TempRefreshTokenData(
                    version = previousTempRefreshTokenData.version + 1,
                    refreshToken = credentials.refreshToken!!,
                ).also { tokenPreferences.previousTempRefreshTokenData = it }
        }
    }
    companion object {

        /**
         * Query parameters for the hosted login page. The two maps differ only in screen_hint.
         */
        val signInParams = mapOf(
            "screen_hint" to "signin",
            "prompt" to "login"
        )

        val signUpParams = mapOf(
            "screen_hint" to "signup",
            "prompt" to "login"
        )
    }

}
