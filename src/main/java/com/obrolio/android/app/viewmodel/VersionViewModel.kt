/*
 * Backs the version-upgrade screen. The upgrade kind and its text come from navigation arguments,
 * and init chooses one fixed VersionState for each kind. Later actions either change the dialog
 * field of that state or send one-off events for the UI to carry out. Finishing writes DONE to the
 * shared update status in VersionDataLayer before the VersionFinished event is sent.
 */
package com.obrolio.android.app.viewmodel

import K2.f_2
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import com.obrolio.android.app.model.version.VersionUpgrade
import com.obrolio.android.core.ui.util.ResText
import contract.VersionAction
import contract.VersionAnnotationClicked
import contract.VersionBackPressed
import contract.VersionContinueClicked
import contract.VersionDialog
import contract.VersionDialogDismissed
import contract.VersionFinished
import contract.VersionLearnMoreClicked
import contract.VersionNotNowClicked
import contract.VersionOpenAppStore
import contract.VersionOpenLearnMore
import contract.VersionOpenSystemSettings
import contract.VersionOpenWebsite
import contract.VersionState
import contract.VersionUpdateAppClicked
import contract.VersionUpdateSdkClicked
import contract.VersionWebsiteClicked
import richtext.TextAnnotation
import updatestatus.UpdateStatus
import versiondata.VersionDataLayer

internal class VersionViewModel(private val versionDataLayer: VersionDataLayer, savedStateHandle: SavedStateHandle) :
    BaseViewModel<VersionState, VersionAction>(VersionState.INITIAL) {

    /**
     * Both arguments are required. If either key is missing from the SavedStateHandle,
     * checkNotNull throws IllegalStateException during construction.
     */
    private val upgradeText = checkNotNull(savedStateHandle.get<String>("upgradeText")) {
        "Failed to find the upgradeText String in the saved state map. Did you change the nav graph arguments?"
    }
    private val versionUpgrade = checkNotNull(savedStateHandle.get<VersionUpgrade>("versionUpgrade")) {
        "Failed to find a ${VersionUpgrade::class.simpleName} in the saved state map. Did you change the nav graph arguments?"
    }

    /**
     * The recommended kinds pass true, true in the fifth and sixth arguments where the required
     * kinds pass false, false. The SDK kinds pass true in the seventh argument and an empty string
     * in place of upgradeText.
     */
    init {
        mutableState.value = when (versionUpgrade) {
            VersionUpgrade.RECOMMENDED_APP_UPDATE ->
                VersionState(
                    null,
                    2131165479,
                    ResText(2131952688),
                    ResText(2131952687),
                    true,
                    true,
                    false,
                    f_2.o0(upgradeText),
                )

            VersionUpgrade.REQUIRED_APP_UPDATE ->
                VersionState(
                    null,
                    2131165480,
                    ResText(2131952684),
                    ResText(2131952683),
                    false,
                    false,
                    false,
                    f_2.o0(upgradeText),
                )

            VersionUpgrade.REQUIRED_SDK_UPDATE ->
                VersionState(
                    null,
                    2131165479,
                    ResText(2131952693),
                    ResText(2131952690),
                    false,
                    false,
                    true,
                    f_2.o0(""),
                )

            VersionUpgrade.RECOMMENDED_SDK_UPDATE ->
                VersionState(
                    null,
                    2131165479,
                    ResText(2131952693),
                    ResText(2131952689),
                    true,
                    true,
                    true,
                    f_2.o0(""),
                )
        }
    }

    @Suppress("CyclomaticComplexMethod")
    override fun onAction(action: VersionAction) {
        // Annotation clicks act only when the annotation equals TextAnnotation("feature",
        // "great_clips_website") exactly. Any other annotation is ignored.
        if (action is VersionAnnotationClicked) {
            if (action.annotation == TextAnnotation("feature", "great_clips_website")) {
                sendEvent(VersionOpenWebsite)
            }
        } else {
            when (action) {
                VersionBackPressed -> {
                    // Recommended updates can be skipped; required ones show a dialog instead
                    if (versionUpgrade == VersionUpgrade.RECOMMENDED_APP_UPDATE ||
                        versionUpgrade == VersionUpgrade.RECOMMENDED_SDK_UPDATE
                    ) {
                        // A back press on a recommended update finishes the flow, the same as
                        // not-now or continue.
                        finishUpdate()
                    } else {
                        // copy keeps every other field and sets only the dialog. It stays set
                        // until VersionDialogDismissed clears it back to null.
                        mutableState.value = mutableState.value.copy(dialog = VersionDialog.UPDATE_REQUIRED)
                    }
                }

                VersionNotNowClicked -> finishUpdate()
                VersionWebsiteClicked -> sendEvent(VersionOpenWebsite)
                VersionContinueClicked -> finishUpdate()
                VersionDialogDismissed -> mutableState.value = mutableState.value.copy(dialog = null)
                VersionUpdateAppClicked -> sendEvent(VersionOpenAppStore)
                VersionUpdateSdkClicked -> sendEvent(VersionOpenSystemSettings)
                VersionLearnMoreClicked -> sendEvent(VersionOpenLearnMore)
            }
        }
    }

    /**
     * Called by not-now, continue, and back on a recommended update. Because the status is set
     * before the event is sent, anything reading updateStatus while handling VersionFinished
     * already sees DONE.
     */
    private fun finishUpdate() {
        versionDataLayer.updateStatus.value = UpdateStatus.DONE
        sendEvent(VersionFinished)
    }
}
