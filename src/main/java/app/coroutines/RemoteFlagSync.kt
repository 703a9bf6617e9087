/*
 * Fetches and activates Firebase Remote Config, then copies each remote value onto a matching
 * hidden debug setting through FeatureFlagManager. A failed fetch is only logged, so the loop
 * still runs over whatever values remoteConfig.all already holds. Enumeration settings take the
 * enum entry whose key equals the remote string, and toggle settings take the string read as a
 * boolean. Remote keys with no hidden debug setting are ignored.
 */
package app.coroutines

import app.config3.BuildConfig
import logging.AppLogger
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import debugsettings.DebugSettingsRegistry
import debugsettings.MarketingCampaign
import featureflags.EnumerationFeature
import featureflags.FeatureFlagManager
import featureflags.ToggleFeature
import kotlinx.coroutines.tasks.await

class RemoteFlagSync(
    private val buildConfig: BuildConfig,
    private val featureFlagManager: FeatureFlagManager,
    private val remoteConfig: FirebaseRemoteConfig,
) {

    suspend fun syncFlags() {
        try {
            remoteConfig.fetchAndActivate()
                .await()
        } catch (ex: FirebaseRemoteConfigException) {
            AppLogger.logger.logWarnWithError(ex, "Failed to load Firebase remote configuration")
        }
        val remoteConfigValues = remoteConfig.all
        for ((key, value) in remoteConfigValues) {
            val stringValue = value.asString()
            // Every remote entry is logged here, including those the checks below skip.
            AppLogger.logger.logError("Firebase Remote feature: $key=$stringValue")
            // find returns the first setting with this key, so if that first match is not hidden,
            // takeIf gives null and the key is skipped even if a later setting with the same key
            // is hidden.
            val hiddenDebugFeature = DebugSettingsRegistry.settings
                .find { it.definition.key == key }
                ?.takeIf { it.hidden }
            if (hiddenDebugFeature != null) {
                when (val definition = hiddenDebugFeature.definition) {
                    is EnumerationFeature<*> -> {
                        // This shadows the loop's key. For example, a remote string "b" writes the
                        // enum entry whose key is "b", and an unknown string leaves the stored
                        // flag unchanged.
                        val key = value.asString()
                        val remoteFlag = definition.featureSealedEnum.values
                            .find { it.key == key }
                        if (remoteFlag != null) {
                            featureFlagManager.writeFeature(definition, remoteFlag)
                        } else {
                            AppLogger.logger.logInfo(
                                "Remote config value '%s' " +
                                    "for %s was unknown! Check Firebase configuration.",
                                key, definition.featureName
                            )
                        }
                    }

                    is ToggleFeature -> {
                        val featureName = definition.featureName
                        // asBoolean throws IllegalArgumentException for a string it cannot read as
                        // a boolean; continue moves on to the next remote key and leaves the
                        // stored value as it was.
                        val flagEnabled = try {
                            value.asBoolean()
                        } catch (ex: IllegalArgumentException) {
                            AppLogger.logger.logWarnWithError(
                                ex, "Remote config value for ${featureName} was not a boolean!" +
                                    " Check Firebase configuration."
                            )
                            continue
                        }
                        // Outside release builds, a remote false for the MarketingCampaign feature
                        // is dropped and the stored value stays as it was, while a remote true is
                        // still written.
                        if (
                            !buildConfig.environment.isRelease() &&
                            featureName == MarketingCampaign.INSTANCE.definition.featureName &&
                            flagEnabled == false
                        ) {
                            continue
                        } else {
                            featureFlagManager.writeFeature(
                                definition, flagEnabled
                            )
                        }
                    }
                }
            }
        }
    }
}
