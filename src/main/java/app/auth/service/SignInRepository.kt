package app.auth.service

import app.analytics.firebase.AnalyticsService
import app.analytics.source.MigrationStep
import app.auth.action.SignInAction
import app.auth.service.Auth0AuthenticationType
import app.auth.service.AuthenticationService
import app.auth.mapping.toSignInStatus
import app.auth.metadata.Auth0Metadata
import app.auth.profile.isProfileCreated
import com.obrolio.android.core.model.signin.SignInMethod as SignInProvider
import app.auth.result.AuthCancelled
import app.auth.result.AuthFailed
import app.auth.result.AuthFailure
import app.auth.result.AuthResult
import app.auth.result.AuthSuccess
import app.auth.result.AuthenticatedState
import app.credentials.AuthManager
import app.credentials.BrowserLoginLaunch
import app.credentials.LoginBrowserLaunchData
import app.data.DataLayer
import app.home.model.NotificationCategory
import app.home.model.Preference
import app.home.model.ProfileResult
import logging.AppLogger
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.result.doOnFailure
import app.result.doOnSuccess
import auth.token.TokenResult
import auth.token.AuthenticationState
import auth.token.TokenMissing
import auth.token.TokenValid
import com.auth0.android.result.Credentials
import com.obrolio.android.core.model.signin.SignInStatus
import dispatchers.DispatcherProvider
import f2.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import preferences.ObroLioPreferences
import push.notifications.NotificationsDataLayer
import com.obrolio.android.core.model.signin.SignInStatus.Failure as SignInStatusBase
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Sign-in state holder: signInStatus, userProfile and provider change only through
 * determineInitialStatus, cacheUserDetails and the session-clearing methods below.
 */
class SignInRepository(
    private val analyticsService: AnalyticsService,
    private val authenticationTransformer: AuthenticationTransformer,
    internal val auth0Service: AuthManager,
    internal val dataLayer: DataLayer,
    obroLioDispatchers: DispatcherProvider,
    private val obroLioPreferences: ObroLioPreferences,
    private val notificationsDataLayer: NotificationsDataLayer,
) : AuthenticationService {

    /**
     * Auth0 metadata of the cached credentials.
     *
     * It is updated whenever the cached user details are set and cleared
     * when the session ends.
     */
    override var userProfile: Auth0Metadata? = null

    /**
     * Provides information about the current sign-in provider, such as Apple, Email, or Google,
     * derived from the `sub` claim of the credentials.
     *
     * It is updated whenever the cached user details are set and cleared
     * when the session ends.
     */
    override var provider: SignInProvider? = null

    /**
     * SupervisorJob keeps one failed status refresh from cancelling the scope and later launches;
     * work runs on the io dispatcher.
     */
    override val coroutineScope = CoroutineScope(
        context = SupervisorJob() + obroLioDispatchers.io,
    )

    /**
     * Stays Loading until determineInitialStatus publishes a result.
     */
    private val mutableSignInStatus = MutableStateFlow<SignInStatus>(value = SignInStatus.Loading)
    override val signInStatus = mutableSignInStatus

    init {
        // The stored session is read once, in the background, when the repository is made.
        coroutineScope.launch { LoginSuspendLambda(this@SignInRepository)() }
    }

    /**
     * Reads the stored credentials and publishes the resulting [SignInStatus].
     */
    internal suspend fun determineInitialStatus() {
        when (val result = auth0Service.getCredentials(source = MigrationStep.INITIALIZE)) {
            is FailureResult -> {
                AppLogger.logger.logWarnWithError(
                    throwable = result.throwable,
                    message = "There was an error getting the initial credentials.",
                )
                // Stored credentials, preferences and data are wiped before the failure is
                // published, so observers never see a failure with a cached session still present.
                signOut()
                val errorStatus = SignInStatus.Failure.GetCredentials(result.throwable)
                mutableSignInStatus.value = errorStatus
            }

            is Success -> {
                // No stored credentials maps to SignedOut without any network call.
                val status = result.value?.let { credentials ->
                    determineSignInStatus(credentials = credentials)
                } ?: SignInStatus.SignedOut
                // Details are cached only for a status that is neither SignedOut nor a
                // SignInStatusBase; every other outcome wipes the stored session.
                if (status != SignInStatus.SignedOut && status !is SignInStatusBase) {
                    cacheUserDetails(result.value)
                } else {
                    clearSession()
                }
                // Published last so collectors see userProfile and provider already updated.
                mutableSignInStatus.value = status
            }
        }
    }

    /**
     * Gets the stored credentials and caches the user details from them.
     *
     * @return A [Result] containing an [AuthenticationState], which is either
     * [TokenValid] or [TokenMissing].
     */
    override fun authenticate(): Result<TokenResult> =
        when (val result = auth0Service.getCredentials(MigrationStep.AUTHENTICATE)) {
            is Success -> {
                val credentials = result.value
                // A null value here clears both caches, keeping them in line with TokenMissing.
                cacheUserDetails(credentials)
                Success(
                    credentials
                        ?.let { TokenValid(token = it.accessToken) }
                        ?: TokenMissing,
                )
            }

            is FailureResult -> result
        }

    /**
     * Clears the current user session and resets all in-memory and stored data.
     *
     * This includes:
     * - Clearing the stored user information in the preferences.
     * - Removing stored Auth0 credentials.
     * - Resetting in-memory caches for user details.
     * - Clearing related local data stored in the data layer
     */
    fun clearSession() {
        // Same steps as signOut except that push notifications are left as they are.
        auth0Service.obroLioPreferences.storedUserInfo = null
        auth0Service.credentialsManager.clearCredentials()
        cacheUserDetails(credentials = null)
        dataLayer.clearSession()
    }

    override fun resetSession() {
        // Only an existing account also gets push notifications disabled, through signOut.
        if (dataLayer.accountDataLayer.isSignedIn) {
            signOut()
        } else {
            clearSession()
        }
    }

    /**
     * Signs the user out of their account. This disables push notifications and clears
     * the user's credentials and any saved user state.
     */
    override fun signOut() {
        // Push is turned off before credentials are cleared.
        notificationsDataLayer.setUserNotificationsEnabled(false)
        auth0Service.obroLioPreferences.storedUserInfo = null
        auth0Service.credentialsManager.clearCredentials()
        cacheUserDetails(credentials = null)
        dataLayer.clearSession()
    }

    /**
     * Creates a check-in for the user and refreshes the credentials.
     *
     * This function performs the following steps in order:
     * 1. Calls [WebServicesDataLayer.createCheckIn] with the provided inputs.
     *    — If this returns [FailureResult], it short-circuits and returns that result.
     * 2. Forces a refresh of the Auth0 credentials.
     *    — If the refresh fails, returns that failure.
     * 3. If both steps succeed, saves the returned profile and returns the result of saving it.
     *
     * @param emailMessages Whether the user wants to receive email messages, sent as a
     * preference when creating the check-in.
     */
    override suspend fun sendPasswordlessEmail(
        email: String,
        emailMessages: Boolean,
        firstName: String,
        lastName: String,
        phoneNumber: String,
    ): Result<*> {
        val checkInResult = dataLayer.webServicesDataLayer.createCheckIn(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber,
            email = email,
            settings = listOf(
                Preference(
                    type = NotificationCategory.EMAIL_MESSAGES,
                    value = emailMessages,
                ),
            ),
        )
        // A failed check-in returns before any refresh, so credentials and the cached details stay
        // unchanged.
        val checkInPayload = when (checkInResult) {
            is FailureResult -> return checkInResult
            is Success -> checkInResult.value
        }
        // The refreshed credentials are cached before the profile is saved; if the refresh fails
        // the check-in already exists but no profile is saved.
        val refreshResult = auth0Service.forceRefresh().doOnSuccess {
            cacheUserDetails(credentials = it)
        }
        return when (refreshResult) {
            is FailureResult -> refreshResult
            is Success -> dataLayer.accountDataLayer.associateProfile(checkInPayload)
        }
    }

    /**
     * Refreshes the user's profile.
     *
     * @return A [Result] containing the updated profile on success,
     *   or a [FailureResult] if the service call fails.
     */
    suspend fun refreshProfile(): Result<*> = dataLayer.webServicesDataLayer.fetchReadyNextStatus().doOnSuccess {
        cacheUserDetails(credentials = auth0Service.credentialsManager.b.c())
    }

    /**
     * Retrieves the user's account profile.
     *
     * This function:
     * 1. Attempts to fetch the profile via [AccountDataLayer.fetchAccountCredentials].
     * 2. If this fails, logs the error.
     * 3. If successful, caches the user details with [cacheUserDetails].
     * 4. Returns a [Result] wrapping the [ProfileResult] on success, or
     *    a [FailureResult] if it could not be obtained.
     */
    private suspend fun refreshCredentials(): Result<ProfileResult> = dataLayer.accountDataLayer.refreshProfile()
        .doOnFailure { error ->
            AppLogger.logger.logWarnWithError(
                throwable = error.throwable,
                message = "There was an error attempting to get the credentials from the CIAM API.",
            )
        }
        .doOnSuccess {
            cacheUserDetails(credentials = auth0Service.credentialsManager.b.c())
        }

    /**
     * Determines the appropriate [SignInStatus] for the provided credentials.
     *
     * This function:
     *  1. Checks whether the profile has been created using [isProfileCreated].
     *  2. If the profile is incomplete:
     *     - Fetches the current user to determine if the account is linkable.
     *     - If linkable, returns [SignInStatus.SignedOut]
     *     - If not linkable, calls [toSignInStatus] to map credentials to a signed-in status.
     *     - If an [IllegalArgumentException] occurs, records it and returns [SignInStatus.Failure.GetCredentials].
     *     - On failure, logs a warning and returns [SignInStatus.SignedOut].
     *  3. If the profile is complete:
     *     - Calls [refreshCredentials] to get the updated profile.
     *     - On success, maps credentials and profile with [toSignInStatus].
     *     - If an [IllegalArgumentException] occurs, records it and returns [SignInStatus.Failure.GetCredentials].
     *     - On failure, logs a warning and returns [SignInStatus.Failure.GetProfile].
     *
     * @param credentials The user’s credentials returned from Auth0.
     * @return A [SignInStatus] representing the user's current session state.
     */
    private suspend fun determineSignInStatus(credentials: Credentials): SignInStatus = if (credentials.isProfileCreated) {
        // A created profile needs the account profile for mapping, so its fetch failure becomes
        // GetProfile rather than SignedOut.
        refreshCredentials().let { result ->
            when (result) {
                is Success -> try {
                    credentials.toSignInStatus(profile = result.value, authenticationTransformer = authenticationTransformer)
                } catch (exception: IllegalArgumentException) {
                    analyticsService.recordException(throwable = exception)
                    SignInStatus.Failure.GetCredentials(exception)
                }

                is FailureResult -> {
                    AppLogger.logger.logWarnWithError(
                        throwable = result.throwable,
                        message = "Failed to get the user's updated profile when getting the initial sign in status",
                    )
                    SignInStatus.Failure.GetProfile(result.throwable)
                }
            }
        }
    } else {
        // Without a created profile only the linkable check is made; its failure falls back to
        // SignedOut rather than a failure status.
        dataLayer.webServicesDataLayer.fetchCurrentUser().let { result ->
            when (result) {
                is Success -> if (result.value.shouldLink) {
                    SignInStatus.SignedOut
                } else {
                    try {
                        credentials.toSignInStatus(profile = null, authenticationTransformer = authenticationTransformer)
                    } catch (exception: IllegalArgumentException) {
                        analyticsService.recordException(throwable = exception)
                        SignInStatus.Failure.GetCredentials(exception)
                    }
                }

                is FailureResult -> {
                    AppLogger.logger.logWarnWithError(
                        throwable = result.throwable,
                        message = "Failed to check whether user has linkable account when getting the initial sign in status",
                    )
                    SignInStatus.SignedOut
                }
            }
        }
    }

    /**
     * Launches the Auth0 login in a browser and handles the authentication lifecycle.
     *
     * A login already pending for the same type and parameters is awaited instead of
     * starting a new one.
     *
     * @param action Determines whether to launch the login or signup screen.
     */
    /**
     * Signs in again in the browser and links the account that was signed in before into the new
     * one; the flow reports each step (see LinkCoroutineWorker).
     */
    override fun signInFlow(context: A_2, authType: Auth0AuthenticationType): Flow<Any> =
        flow { LinkCoroutineWorker(this@SignInRepository, context, authType).invoke(this) }

    override suspend fun signInWithBrowser(context: A_2, authType: Auth0AuthenticationType, action: SignInAction): AuthResult {
        // Flag is set before any launch is reused or started.
        obroLioPreferences.setSignInInProgress(value = true)
        val parameters = when (action) {
            SignInAction.SIGN_IN -> AuthManager.signInParams
            SignInAction.SIGN_UP -> AuthManager.signUpParams
        }

        val loginData: LoginBrowserLaunchData = LoginBrowserLaunchData(
            auth0AuthenticationType = authType,
            params = parameters,
        )
        // Launches are keyed by type and parameters, so concurrent calls with the same action
        // share one browser login.
        val pendingLaunches = auth0Service.pendingLaunches
        val result = pendingLaunches[loginData] ?: run {
            val newLaunch = BrowserLoginLaunch(
                authManager = auth0Service,
                context = context,
                authType = authType,
                parameters = parameters,
                launchData = loginData,
            )
            // Runs in the AuthManager scope, so the login is not tied to the calling coroutine.
            val launch = auth0Service.scope.async(start = CoroutineStart.LAZY, block = newLaunch)
            // If another caller registered the same key first, putIfAbsent returns that launch and
            // it is awaited instead of this one.
            pendingLaunches.putIfAbsent(loginData, launch)?.also { launch.cancel() } ?: launch.also { it.start() }
        }

        val authResult = result.await()
        // The first when only clears or caches; its Unit value is dropped by let.
        return when (authResult) {
            is AuthFailure -> clearSession()
            is AuthSuccess -> cacheUserDetails(credentials = authResult.credentials)
        }.let {
            when (authResult) {
                is AuthFailure -> {
                    // Only the code matching CANCELLED_CODE maps to AuthCancelled, which carries
                    // no exception.
                    when (authResult.authenticationException.getCode()) {
                        CANCELLED_CODE -> AuthCancelled
                        else -> AuthFailed(authResult.authenticationException)
                    }
                }

                is AuthSuccess -> {
                    val credentials = authResult.credentials
                    // Throws IllegalArgumentException if absent, after the details have already
                    // been cached.
                    val email = requireNotNull(credentials.user.email) {
                        "Auth0 should not return credentials without an email value."
                    }
                    val isProfileCreated = credentials.isProfileCreated
                    val firstName = credentials.user.givenName
                    val familyName = credentials.user.familyName
                    // Missing claims give an empty map, so phoneNumber is null rather than an
                    // error.
                    val claims = credentials.user.getExtraInfo()
                    val phoneNumber = claims[PHONE_NUMBER]?.toString()
                    AuthenticatedState(
                        AuthenticationState(
                            isCompleted = isProfileCreated,
                            email = email,
                            firstName = firstName,
                            lastName = familyName,
                            phoneNumber = phoneNumber,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Exchanges an authorization code for credentials.
     *
     * This implementation calls [WebServicesDataLayer.login] to exchange the provided
     * `code` and `codeVerifier` for a valid credential set. On success,
     * the returned bundle is mapped into an Auth0 [Credentials] object, which is
     * then renewed via [AuthManager.renewCredentials] and cached.
     *
     * @param code The authorization code returned from the OAuth provider.
     * @param codeVerifier The PKCE code verifier corresponding to the authorization request.
     * @return A [Result] with `Unit` on success or a [FailureResult] on error.
     */
    override suspend fun exchangeCodeForCredentials(
        code: String,
        codeVerifier: String,
    ): Result<*> {
        val renewResult = when (
            val loginResult = dataLayer.webServicesDataLayer.login(
                username = codeVerifier,
                password = code,
            )
        ) {
            is Success -> {
                val bundle = loginResult.value
                // expiresIn is scaled by 1000 and added to the clock's current millis; for example
                // 3600 gives an expiry 3,600,000 ms after now.
                val credentials = Credentials(
                    idToken = bundle.idToken,
                    accessToken = bundle.accessToken,
                    type = bundle.tokenType,
                    refreshToken = bundle.refreshToken,
                    expiresAt = Date(bundle.expiresIn * 1000 + authenticationTransformer.clock.millis()),
                    scope = "openid profile email offline_access",
                )
                // Login failure skips renewal and flows through as renewResult.
                auth0Service.renewCredentials(credentials = credentials)
            }

            is FailureResult -> loginResult
        }
        val result = when (renewResult) {
            is Success -> {
                cacheUserDetails(credentials = renewResult.value)
                Success(Unit)
            }

            is FailureResult -> renewResult
        }
        // Both login and renewal failures reach analytics here.
        return result.doOnFailure { error ->
            analyticsService.recordException(throwable = error.throwable)
        }.doOnSuccess {
            // Status is recomputed in the background; the caller gets Success without waiting for
            // it.
            coroutineScope.launch {
                determineInitialStatus()
            }
        }
    }

    private fun cacheUserDetails(credentials: Credentials?) {
        // Null credentials clear both userProfile and provider.
        userProfile = credentials?.let {
            // Missing name fields become empty strings rather than null.
            val email = it.user.email ?: ""
            // Formatted with PATTERN in the clock's zone; Locale.ENGLISH keeps the output
            // independent of the device locale.
            val expiresAt = DateTimeFormatter.ofPattern(
                PATTERN,
                Locale.ENGLISH,
            ).withZone(authenticationTransformer.clock.zone).format(it.expiresAt.toInstant())
            val familyName = it.user.familyName ?: ""
            val firstName = it.user.givenName ?: ""
            // Stored as the text "true" or "false".
            val profileComplete = it.isProfileCreated.toString()
            Auth0Metadata(
                email = email,
                expiresAt = expiresAt,
                familyName = familyName,
                firstName = firstName,
                profileComplete = profileComplete,
            )
        }
        // Provider comes from the sub claim prefix; an unknown prefix or missing claim leaves it
        // null.
        provider = credentials
            ?.let { it.user.getExtraInfo() }
            ?.get(SUB)
            ?.toString()
            ?.let { subclaim ->
                when {
                    subclaim.startsWith(prefix = "apple") -> SignInProvider.APPLE
                    subclaim.startsWith(prefix = "auth0") -> SignInProvider.EMAIL
                    subclaim.startsWith(prefix = "google-oauth2") -> SignInProvider.GOOGLE
                    else -> null
                }
            }
    }

    companion object {
        /**
         * "uuuu" is the java.time proleptic year field.
         */
        private const val PATTERN = "uuuu-MM-dd HH:mm:ss"
        private const val SUB = "sub"
        private const val PHONE_NUMBER = "phone_number"
        /**
         * Error code treated as user cancellation rather than failure.
         */
        private const val CANCELLED_CODE = "a0.authentication_canceled"
    }
}
