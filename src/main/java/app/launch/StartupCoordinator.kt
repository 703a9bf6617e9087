package app.launch

import app.analytics.firebase.AnalyticsService
import app.coroutines.RemoteFlagSync
import app.data.DataLayer
import app.qualalio.QualaLioLoader
import app.initialization.AppInitializationResult
import app.migration.AppMigration
import app.result.FailureResult
import app.result.Success
import app.review.AppRatingSurveyManager
import app.update.UpdateRepository
import app.auth.service.AuthenticationService
import com.google.android.gms.internal.measurement.Q1_2
import com.obrolio.android.core.model.readynext.ReadyNextCountries
import consent.ConsentRepository
import consent.ConsentRepository as OneTrustConsentRepository
import dispatchers.DispatcherProvider as DensityHolder
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import preferences.AppPreferences
import preferences.ObroLioPreferences
import user.profile.UserProfileMigrator

class StartupCoordinator(
    private val analyticsService: AnalyticsService,
    private val appMigratorService: AppMigration,
    private val authenticationService: AuthenticationService,
    private val dataLayer: DataLayer,
    val versionDataLayer: UpdateRepository,
    obroLioDispatchers: DensityHolder,
    private val obroLioPreferences: ObroLioPreferences,
    private val qualaLioService: QualaLioLoader,
    private val migrationService: UserProfileMigrator,
    private val oneTrustService: ConsentRepository,
    private val remoteFeatureService: RemoteFlagSync,
    private val surveyService: AppRatingSurveyManager,
) {

    // The names StartupFlow and its steps read these by.
    val appMigrator: AppMigration get() = appMigratorService
    val migration: UserProfileMigrator get() = migrationService
    val authentication: AuthenticationService get() = authenticationService
    val remoteFeatures: RemoteFlagSync get() = remoteFeatureService
    val qualaLio: QualaLioLoader get() = qualaLioService

    // The start-up steps of initializeApp, under the names the PreloadStep classes call.
    internal suspend fun ensureAndUpdate() = ensureAndUpdateDataLayer()
    internal suspend fun fetchReadyNextAvailabilityCa() = readyNextIsEnabledForUserInCanada()
    internal suspend fun fetchReadyNextWaitTime() = maximumWaitTimeForReadyNextSupported()
    internal suspend fun fetchReadyNextAvailabilityUs() = readyNextIsEnabledForUserInUsa()

    /**
     * Job use so that any failures do not affect this scope or any of the child coroutines
     */
    private val scope = CoroutineScope(SupervisorJob() + obroLioDispatchers.io)

    /**
     * Cached result of the app initialization, returned instead of launching the sequence of initializing the app
     * components again.
     */
    private var cachedResult: AppInitializationResult? = null

    /**
     * [suspend] function to ensure the one trust service is initialized, then return the cached result or
     * initialize the app.
     */
    suspend fun ensureAndInitializeConsent(fromAlarm: Boolean): AppInitializationResult {
        // The cast requires the injected ConsentRepository to be a OneTrustConsentRepository; any
        // other implementation throws ClassCastException here.
        val consentRepository = oneTrustService as OneTrustConsentRepository
        if (!consentRepository.isInitialized) {
            // Suspends until the start callback resumes the continuation; if that callback never
            // resumes it, this call never returns, and resuming it twice throws.
            suspendCoroutine<Unit> { continuation ->
                consentRepository.otPublishersHeadlessSDK.startSDK(
                    "cdn.cookielaw.org",
                    "ONETRUST_APP_ID_PLACEHOLDER",
                    "en",
                    consentRepository.otSdkParams,
                    false,
                    // Callback that receives the continuation to finish the suspension once the SDK start is done
                    Q1_2(consentRepository, 7, continuation),
                )
            }
        }

        // The consent check runs on every call, so the cache only skips initializeApp, not the SDK
        // start.
        return cachedResult ?: initializeApp(fromAlarm)
    }

    /**
     * [suspend] function to ensure and update the user's current data layer through the Ensure API
     */
    private suspend fun ensureAndUpdateDataLayer() {
        when (val result = dataLayer.ensureDataLayer.syncDeviceInfo()) {
            is Success<*> -> AppLogger.debug("Successful call to Ensure API: ${result.value}")
            is FailureResult -> AppLogger.error(result.throwable, "Call to Ensure and Update API failed")
        }
    }

    /**
     * [suspend] function to run startup app initialization and cache its result
     */
    suspend fun initializeApp(fromAlarm: Boolean): AppInitializationResult {
        analyticsService.logNotificationsEnabled(dataLayer.notificationsDataLayer.isNotificationsPermitted())
        obroLioPreferences.backgroundedByCustomTab = false
        val result =
            coroutineScope {
                // coroutineScope waits for these five children and migrate() before returning, and
                // its value is migrate()'s result. The fetches log their own failures, but an
                // exception thrown inside any child cancels the others and leaves initializeApp
                // without a cached result.
                launch { ensureAndUpdateDataLayer() }
                launch { PreloadStepTwo(this@StartupCoordinator)(this) }
                launch { readyNextIsEnabledForUserInCanada() }
                launch { readyNextIsEnabledForUserInUsa() }
                launch { maximumWaitTimeForReadyNextSupported() }
                StartupFlow(this@StartupCoordinator)(this)
            }
        // Runs only after every child above has finished, so the ReadyNext preferences are already
        // written by this point.
        analyticsService.logAppStart(dataLayer.accountDataLayer.isSignedIn, true, fromAlarm)
        // Runs on the supervisor scope without being awaited, so initializeApp returns before the
        // refresh ends and a refresh failure cancels nothing else.
        scope.launch {
            remoteFeatureService.syncFlags()
        }
        // Set only after a full run; if anything above throws, it stays null and the next call
        // repeats initialization.
        cachedResult = result
        return result
    }

    /**
     * [suspend] function to determine if a user in Canada should have ReadyNext enabled for them
     */
    private suspend fun readyNextIsEnabledForUserInCanada() {
        // On failure the stored preference keeps its previous value. The cast requires
        // obroLioPreferences to be an AppPreferences.
        when (val result = dataLayer.webServicesDataLayer.saveReadyNextCountries(ReadyNextCountries.CA)) {
            is Success -> {
                (obroLioPreferences as AppPreferences).showReadyNextInCanada = result.value.isEnabled
            }
            is FailureResult -> {
                AppLogger.warn("Failed to get ReadyNext availability for CA")
            }
        }
    }

    /**
     * [suspend] function to query the max wait time supported to show ReadyNext
     */
    private suspend fun maximumWaitTimeForReadyNextSupported() {
        // On failure the previously stored trigger minutes are kept.
        when (val result = dataLayer.webServicesDataLayer.fetchAppConfig()) {
            is Success -> {
                (obroLioPreferences as AppPreferences).readyNextTriggerMinutes = result.value.waitTimeMinutes
            }
            is FailureResult -> {
                AppLogger.warn("Failed to get ReadyNext maximum supported wait time minutes")
            }
        }
    }

    /**
     * [suspend] function to determine if a user in the US should have ReadyNext enabled for them
     */
    private suspend fun readyNextIsEnabledForUserInUsa() {
        when (val result = dataLayer.webServicesDataLayer.saveReadyNextCountries(ReadyNextCountries.US)) {
            is Success -> {
                (obroLioPreferences as AppPreferences).showReadyNextInUsa = result.value.isEnabled
            }
            is FailureResult -> {
                AppLogger.warn("Failed to get ReadyNext availability for US")
            }
        }
    }

}
