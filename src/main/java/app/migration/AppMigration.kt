/*
 * Moves a user from the legacy key-value store to the current preferences and sign-in, and runs
 * the one-time first-run analytics check. migrate takes one of four paths: the first-run check
 * when the legacy store is empty, clean-up when an account is already signed in, clean-up when the
 * stored credentials are incomplete, or a sign-in attempt with the stored credentials. The
 * constructor takes interfaces, but migrate casts them to AppPreferences, FirebaseAnalyticsTracker
 * and SignInRepository, so other implementations throw ClassCastException.
 */
package app.migration

import android.content.SharedPreferences
import android.os.Build
import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.auth.service.SignInRepository
import app.auth.service.AuthenticationService
import app.data.DataLayer
import app.result.FailureResult
import app.result.Success
import com.obrolio.android.core.model.deviceinfo.DeviceInfo
import logging.AppLogger
import preferences.AppPreferences
import preferences.ObroLioPreferences as UserPreferences

class AppMigration(
    private val authenticationService: AuthenticationService,
    private val dataLayer: DataLayer,
    private val legacyPreferences: SharedPreferences,
    private val obroLioPreferences: UserPreferences,
    private val analyticsService: AnalyticsService,
) {
    companion object {
        private const val KEY_USERNAME = "KEY_USERNAME"
        private const val KEY_PASSWORD = "KEY_PASSWORD"
        private const val KEY_DEVICE_OBJECT_ID = "KEY_DEVICE_OBJECT_ID"
    }

    /**
     * Every path that gets past the first-run branch ends with clearLogFirstRunEvent, so the
     * first-run event can only be logged while the legacy store is empty.
     */
    suspend fun migrate() {
        if (legacyPreferences.all.isEmpty()) {
            // The event is logged only when no device info is stored yet and trackFirstRun is set,
            // so a device whose info was written by a migration never reports a first run.
            if ((obroLioPreferences as AppPreferences).logFirstRunEvent) {
                if (obroLioPreferences.deviceInfo == null &&
                    (obroLioPreferences as AppPreferences).trackFirstRun) {
                    (analyticsService as FirebaseAnalyticsTracker).logEvent("first_run", emptyMap())
                }
                obroLioPreferences.clearLogFirstRunEvent()
            }
            return
        }

        if (dataLayer.accountDataLayer.isSignedIn) {
            obroLioPreferences.clearLogFirstRunEvent()
            // commit writes synchronously, so the legacy keys are gone before this suspend
            // function returns.
            legacyPreferences.edit().clear().commit()
            return
        }
        // This is set before the credentials are checked, so it stays true even when they turn out
        // to be incomplete.
        obroLioPreferences.showWelcomeGate = true
        val username = legacyPreferences.getString(KEY_USERNAME, null)
        val password = legacyPreferences.getString(KEY_PASSWORD, null)
        // A value that does not parse as an Int, for example "abc", becomes null and is handled
        // like a missing key.
        val subID = legacyPreferences.getString(KEY_DEVICE_OBJECT_ID,  null)?.toIntOrNull()
        if (username == null || password == null || subID == null) {
            obroLioPreferences.clearLogFirstRunEvent()
            legacyPreferences.edit().clear().commit()
            return
        }
        // A null sync result is stored as an empty string, and missing build fields are stored as
        // "Unknown".
        obroLioPreferences.deviceInfo =
            DeviceInfo(
                subID,
                dataLayer.notificationsDataLayer.awaitSyncTimeout() ?: "",
                Build.MANUFACTURER ?: "Unknown",
                Build.MODEL ?: "Unknown",
                Build.VERSION.RELEASE ?: "Unknown",
            )
        (authenticationService as SignInRepository).exchangeCodeForCredentials(password, username).let {
            // Only a Success clears the legacy store, so after a FailureResult the credentials
            // remain and a later migrate call takes this path again.
            when (it) {
                is Success -> {
                    AppLogger.instance.info("App Migration Success!")
                    legacyPreferences.edit().clear().commit()
                }
                is FailureResult -> {
                    AppLogger.instance.error(it.throwable, "App Migration Failure!")
                }
            }
        }
        obroLioPreferences.clearLogFirstRunEvent()
    }
}
