/*
 * Drives the update prompt screen. The upgrade kind and upgrade text come from saved navigation
 * arguments and choose one VersionState at construction. handleEvent maps each user action either
 * to a state change or to an effect sent to the screen. Recommended updates can be declined or
 * closed, while back on a required update opens an exit confirmation. Finishing sets the update
 * repository's state to DONE and then emits Proceed.
 */
package app.splash

import androidx.lifecycle.SavedStateHandle
import com.obrolio.android.R
import com.obrolio.android.app.model.version.VersionUpgrade
import com.obrolio.android.core.ui.util.ResText
import javax.inject.Inject
import app.messagebanner.ClickableAnnotation
import app.update.UpdateRepository
import app.text.extensions.toTextValue
import app.version.UpdateStatus
import app.viewmodel.StateViewModel

/**
 * Built by injection; savedStateHandle is read only in init and is not kept.
 */
class SplashViewModel2 @Inject constructor(
    private val versionDataLayer: UpdateRepository,
    savedStateHandle: SavedStateHandle
) : StateViewModel(VersionState.EMPTY) {
    /**
     * Set once in init and read again on back to choose between confirmation and completion.
     */
    val versionUpgrade: VersionUpgrade

    init {
        // Both arguments are required: a missing one makes error throw IllegalStateException
        // during construction instead of falling back to a default.
        val upgradeText = savedStateHandle.get<String>("upgradeText") ?: error("Failed to find the ${"upgradeText"} String in the saved state map. Did you change the nav graph arguments?")
        versionUpgrade = savedStateHandle.get<VersionUpgrade>("versionUpgrade") ?: error("Failed to find a ${VersionUpgrade::class.simpleName} in the saved state map. Did you change the nav graph arguments?")
        // The when is an expression, so it must cover every VersionUpgrade value. For example,
        // REQUIRED_APP_UPDATE hides the decline and close buttons. The two SDK cases drop the
        // upgrade text and show the SDK buttons instead.
        state.value = when (versionUpgrade) {
            VersionUpgrade.RECOMMENDED_APP_UPDATE -> VersionState(alertDialogState = null, imageId = R.drawable.ic_download_outlined, title = ResText(R.string.discouraged_title), message = ResText(R.string.discouraged_body), showDeclineButton = true, showCloseButton = true, showSDKUpdateButtons = false, upgradeText = upgradeText.toTextValue())
            VersionUpgrade.REQUIRED_APP_UPDATE -> VersionState(alertDialogState = null, imageId = R.drawable.ic_fail_outlined, title = ResText(R.string.banned_title), message = ResText(R.string.banned_body), showDeclineButton = false, showCloseButton = false, showSDKUpdateButtons = false, upgradeText = upgradeText.toTextValue())
            VersionUpgrade.REQUIRED_SDK_UPDATE -> VersionState(alertDialogState = null, imageId = R.drawable.ic_download_outlined, title = ResText(R.string.android_version_sdk_discouraged_title), message = ResText(R.string.android_version_sdk_banned_message), showDeclineButton = false, showCloseButton = false, showSDKUpdateButtons = true, upgradeText = "".toTextValue())
            VersionUpgrade.RECOMMENDED_SDK_UPDATE -> VersionState(alertDialogState = null, imageId = R.drawable.ic_download_outlined, title = ResText(R.string.android_version_sdk_discouraged_title), message = ResText(R.string.android_version_sdk_discouraged_message), showDeclineButton = true, showCloseButton = true, showSDKUpdateButtons = true, upgradeText = "".toTextValue())
        }
    }

    override fun handleEvent(action: Any?) {
        // A null action or one that is not a VersionAction fails the cast and throws. Only the one
        // feature annotation opens the upgrade page, and other annotations are ignored.
        when (val versionAction = action as VersionAction) {
            is AnnotationClicked -> if (versionAction.annotation == ClickableAnnotation("feature", "great_clips_website")) handleAction(OpenUpgradePage)
            BackPressed -> {
                // Required updates ask for confirmation instead of moving on.
                if (versionUpgrade != VersionUpgrade.RECOMMENDED_APP_UPDATE && versionUpgrade != VersionUpgrade.RECOMMENDED_SDK_UPDATE) {
                    // Only the dialog field changes, and DialogDismissed sets it back to null.
                    state.value = (state.value as VersionState).copy(alertDialogState = ExitConfirmation.INSTANCE)
                } else {
                    // Recommended updates may be skipped, so back acts like decline here.
                    completeSplash()
                }
            }
            // Decline and close both finish the splash in the same way.
            DeclineClicked -> completeSplash()
            UpgradeClicked -> handleAction(OpenUpgradePage)
            CloseClicked -> completeSplash()
            DialogDismissed -> state.value = (state.value as VersionState).copy(alertDialogState = null)
            SettingsClicked -> handleAction(OpenSettings)
            LearnMoreClicked -> handleAction(OpenLearnMore)
            SupportClicked -> handleAction(OpenSupport)
        }
    }

    /**
     * The repository state is set to DONE before Proceed is sent. Every path that completes the
     * splash goes through here.
     */
    fun completeSplash() { versionDataLayer.updateState.value = UpdateStatus.DONE; handleAction(Proceed) }

    /** Sends an effect to the screen (its actionFlow). */
    private fun handleAction(effect: Any) = sendValue(effect)

    /** Queues a user action of the screen for handleEvent. */
    fun dispatch(action: Any) = trySend(action)
}
