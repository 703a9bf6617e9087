/*
 * UpdateRepository works out whether the installed app or the device's OS level needs an update,
 * and publishes the outcome as an UpdateStatus. checkUpdate compares the installed SemanticVersion
 * against the required and recommended versions from the maintenance info. runEvaluation compares
 * Build.VERSION.SDK_INT against two values fetched in parallel. combineResults runs both checks at
 * once, merges them into one UpdateState and writes the status to the shared flow. Both checks go
 * through gateByFlag, so a debug flag can replace either one with a fixed answer.
 */
package app.update

import android.os.Build
import app.analytics.firebase.AnalyticsService
import app.config.ConfigAdapter
import debugsettings.ForceVersionCheck
import debugsettings.ForceVersionCheckOption
import debugsettings.readFeatureFlag
import featureflags.FeatureFlagManager
import app.home.model.MaintenanceInfoResult
import app.network.ApiService
import app.result.UpdateFailureReporter
import app.result.FailureResult
import app.result.Result
import app.result.Success
import app.urgentinfo.UrgentInfoDataLayer
import app.version.NoUpdate
import app.version.OptionalAppUpgrade
import app.version.OptionalSdkUpdate
import app.version.RequiredAppUpgrade
import app.version.RequiredSdkUpdate
import app.version.SemanticVersion
import app.version.UpdateState
import app.version.UpdateStatus
import app.version.VersionInfoResult
import di.ResultFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class UpdateRepository(
    private val analyticsService: AnalyticsService,
    private val featureFlagManager: FeatureFlagManager,
    private val localVersionService: ConfigAdapter,
    private val urgentInfoDataLayer: UrgentInfoDataLayer,
    private val webServicesDataLayer: ApiService
) {

    /**
     * Starts as UNDETERMINED, and within this class only combineResults writes to it. updateState
     * exposes this same mutable flow, so code outside the class can also set it.
     */
    private val state = MutableStateFlow(UpdateStatus.UNDETERMINED)
    val updateState: MutableStateFlow<UpdateStatus> = state
    /** updateState under the name the start's navigation reads it by. */
    val stateFlow: StateFlow<UpdateStatus> get() = state

    /**
     * The required version is checked first, and the recommended one only if the required one is
     * met. For example, installed 2.0.0 with required 2.1.0 gives RequiredAppUpgrade("2.1.0:
     * <reason>"). A null body gives NoUpdate, and a failed fetch is returned unchanged.
     */
    suspend fun checkUpdate(): Result<Any?> {
        val result = gateByFlag {
            // If delegate is not a SemanticVersion, this cast throws ClassCastException, which the
            // IllegalArgumentException handler below does not catch.
            val version = localVersionService.delegate as SemanticVersion
            when (val infoResult = urgentInfoDataLayer.getMaintenanceInfo()) {
                is Success -> {
                    val body = infoResult.value as MaintenanceInfoResult?
                    if (body == null) {
                        Success(NoUpdate)
                    } else {
                        try {
                            val required = SemanticVersion.parse(body.requiredVersion)
                            val str = "${body.requiredVersion}: ${body.requiredReason}"
                            if (version.compareVersion(required) < 0) {
                                Success(RequiredAppUpgrade(str))
                            } else {
                                // Parsed only when the required version is already met, so a
                                // malformed recommendedVersion fails the check only in that case.
                                val recommended = SemanticVersion.parse(body.recommendedVersion)
                                val str2 = "${body.recommendedVersion}: ${body.recommendedReason}"
                                if (version.compareVersion(recommended) < 0) {
                                    Success(OptionalAppUpgrade(str2))
                                } else {
                                    Success(NoUpdate)
                                }
                            }
                        } catch (e: IllegalArgumentException) {
                            // Turns a parse error into a failure result instead of letting the
                            // exception escape.
                            ResultFactory.failure(e)
                        }
                    }
                }
                is FailureResult -> infoResult
            }
        }
        // Every result, including ones forced by the flag, goes to the failure reporter before
        // being returned.
        ResultFactory.onResult(result, UpdateFailureReporter(analyticsService))
        return result
    }

    // A debug feature flag can force a fixed update result instead of running the real check.
    private suspend fun gateByFlag(block: suspend () -> Result<Any?>): Result<Any?> {
        // This when is exhaustive over the option enum. Every option except DEFAULT returns at
        // once without calling block, so no network call is made.
        return when (featureFlagManager.readFeatureFlag<ForceVersionCheckOption>(ForceVersionCheck.INSTANCE)) {
            ForceVersionCheckOption.DEFAULT -> block()
            ForceVersionCheckOption.OPTIONAL_APP_UPDATE -> Success(OptionalAppUpgrade("It is recommended that you update to the latest version. (Feature Flag Enabled)"))
            ForceVersionCheckOption.REQUIRED_APP_UPDATE -> Success(RequiredAppUpgrade("It is required that you update to the latest version. (Feature Flag Enabled)"))
            ForceVersionCheckOption.OPTIONAL_SDK_UPDATE -> Success(OptionalSdkUpdate)
            ForceVersionCheckOption.REQUIRED_SDK_UPDATE -> Success(RequiredSdkUpdate)
        }
    }

    suspend fun updateCheck(): Result<Any?> {
        return checkUpdate()
    }

    /**
     * coroutineScope gives runEvaluation a scope for its async children and waits for both of
     * them. If one child throws, the other is cancelled.
     */
    suspend fun scopedCheck(): Result<Any?> {
        return coroutineScope { runEvaluation() }
    }

    /**
     * With SDK 30 and a required value of 31, the result is RequiredSdkUpdate. With a required
     * value of 29 and a recommended value of 33, it is OptionalSdkUpdate. Both values are cast to
     * Number, so any other successful payload throws.
     */
    private suspend fun CoroutineScope.runEvaluation(): Result<Any?> = gateByFlag {
        val sdkInt = Build.VERSION.SDK_INT
        val deferreds = listOf(
            async { webServicesDataLayer.updatePreferences() },
            async { webServicesDataLayer.updateNotificationPreferences() }
        )
        // awaitAll keeps list order: index 0 (updatePreferences) is treated as the required SDK
        // level and index 1 as the recommended one.
        val results = deferreds.awaitAll()
        val requiredSdkResult = results[0]
        val recommendedSdkResult = results[1]
        when {
            requiredSdkResult is Success && (requiredSdkResult.value as Number).toInt() > sdkInt -> Success(RequiredSdkUpdate)
            recommendedSdkResult is Success && (recommendedSdkResult.value as Number).toInt() > sdkInt -> Success(OptionalSdkUpdate)
            // A successful required value gives NoUpdate here even if the recommended fetch
            // failed. Only a failed required fetch reaches the else branch.
            requiredSdkResult !is FailureResult -> Success(NoUpdate)
            else -> requiredSdkResult
        }
    }

    /**
     * Priority is RequiredSdkUpdate first, then any app upgrade, then OptionalSdkUpdate, then
     * NoUpdate. An app Success whose value is not an UpdateState would throw in the cast.
     */
    suspend fun CoroutineScope.combineResults(): VersionInfoResult {
        val results = listOf(
            async { checkUpdate() },
            async { coroutineScope { runEvaluation() } }
        ).awaitAll()
        val appResult = results[0]
        val sdkResult = results[1]
        val updateState: UpdateState = when {
            sdkResult is Success && (sdkResult as Success).value == RequiredSdkUpdate -> RequiredSdkUpdate
            appResult is Success && (appResult as Success).value !is NoUpdate -> (appResult as Success).value as UpdateState
            sdkResult is Success -> if ((sdkResult as Success).value == OptionalSdkUpdate) OptionalSdkUpdate else NoUpdate
            else -> NoUpdate
        }
        val status: UpdateStatus = when (updateState) {
            // NoUpdate becomes FAILED if either check failed. Any NEEDED state wins even when the
            // other check failed.
            NoUpdate -> if (appResult !is FailureResult && sdkResult !is FailureResult) UpdateStatus.DONE else UpdateStatus.FAILED
            is OptionalAppUpgrade -> UpdateStatus.NEEDED
            is RequiredAppUpgrade -> UpdateStatus.NEEDED
            is OptionalSdkUpdate -> UpdateStatus.NEEDED
            RequiredSdkUpdate -> UpdateStatus.NEEDED
        }
        state.value = status
        // The two booleans record which check failed, separately from the merged state.
        return VersionInfoResult(appResult is FailureResult, sdkResult is FailureResult, updateState)
    }
}
