/*
 * Runs app startup in order: app migration, moving legacy preference values, user migration,
 * starting authentication, and a version check that startup waits on. It then maps the version
 * data into an AppInitializationResult. Feature-flag syncing and authentication are started but
 * not awaited.
 */
package app.launch

import app.initialization.AppInitializationResult
import app.initialization.AvailableUpgrade
import app.initialization.NoAvailableUpgrade
import app.initialization.VersionUpgradeFailure
import logging.AppLogger
import app.result.FailureResult
import app.version.NoUpdate
import app.version.OptionalAppUpgrade
import app.version.OptionalSdkUpdate
import app.version.RequiredAppUpgrade
import app.version.RequiredSdkUpdate
import com.obrolio.android.app.model.version.VersionUpgrade
import com.obrolio.android.core.model.preferences.survey.DisplayAppRatingSurvey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The main startup flow for the application.
 */
class StartupFlow(private val container: StartupCoordinator) {
    suspend operator fun invoke(scope: CoroutineScope): AppInitializationResult {
        container.appMigrator.migrate()

        // Move the survey flag and the legacy computer id over to the current preferences
        val surveyRepository = container.migration.surveyRepository
        val surveyPreferences = surveyRepository.surveyPreferences
        // Users who have checked in before but have no survey setting get DisplayAfterNextCheckIn;
        // an existing setting is never overwritten.
        if (surveyPreferences.displayAppRatingSurvey == null && surveyPreferences.lastCheckInTime != null) {
            surveyRepository.setDisplayAppRatingSurvey(DisplayAppRatingSurvey.DisplayAfterNextCheckIn)
        }
        val legacyPreferences = container.migration.legacyPreferences
        // A blank or missing id gives null, so nothing is copied.
        val computerId = legacyPreferences.getString("computerId", null)?.takeUnless { it.isBlank() }
        // A non-numeric id such as "abc" fails toLongOrNull and is dropped.
        computerId?.toLongOrNull()?.let { container.migration.appPreferences.computerId = it }
        // The key is removed whether or not it parsed, and commit writes synchronously before the
        // migration continues.
        legacyPreferences.edit().remove("computerId").commit()

        // A migration failure is logged and then reported as migrationFailed; it does not stop
        // startup.
        val migrationResult = container.migration.migrate().onFailure {
            AppLogger.logger.logWarnWithError(it, "There was an error migrating the user")
        }

        // Kick off version checking
        val authentication = container.authentication
        // Runs in the authentication object's own scope, so startup continues without waiting for
        // it.
        authentication.coroutineScope.launch { authentication.authenticate() }
        val versionInfoResultDeferred = scope.async { SyncVersionStep(container)(this) }
        // Awaiting right after async makes the version check block the rest of startup.
        val versionInfoResult = versionInfoResultDeferred.await()
        // Launched in the caller's scope and not awaited here.
        scope.launch { VersionInfoStep(container)(this) }


        // A failure of either the app or the SDK check is reported, with both flags copied
        // through.
        val versionUpgradeFailure = if (versionInfoResult.appVersionInfoFailed || versionInfoResult.sdkInfoFailed) {
            AppLogger.logger.logVerbose("Failed to retrieve version upgrade info.")
            VersionUpgradeFailure(
                appVersionInfoFailed = versionInfoResult.appVersionInfoFailed,
                sdkVersionInfoFailed = versionInfoResult.sdkInfoFailed
            )
        } else null


        AppLogger.logger.logDebug("App Version Info retrieved: ${versionInfoResult.versionInfo}")

        val availableVersionUpgrade = when (val upgradeInfo = versionInfoResult.versionInfo) {
            is OptionalAppUpgrade -> AvailableUpgrade(upgradeInfo.upgradeText, VersionUpgrade.RECOMMENDED_APP_UPDATE)
            // SDK updates carry no upgrade text, so an empty string is passed.
            OptionalSdkUpdate -> AvailableUpgrade("", VersionUpgrade.RECOMMENDED_SDK_UPDATE)
            NoUpdate -> NoAvailableUpgrade
            is RequiredAppUpgrade -> AvailableUpgrade(upgradeInfo.upgradeText, VersionUpgrade.REQUIRED_APP_UPDATE)
            RequiredSdkUpdate -> AvailableUpgrade("", VersionUpgrade.REQUIRED_SDK_UPDATE)
        }

        // The version failure and the upgrade result are both returned; a failed check can still
        // come with NoAvailableUpgrade if versionInfo was NoUpdate.
        return AppInitializationResult(
            migrationFailed = migrationResult is FailureResult,
            versionUpgradeFailure = versionUpgradeFailure,
            availableVersionUpgrade = availableVersionUpgrade
        )
    }
}
