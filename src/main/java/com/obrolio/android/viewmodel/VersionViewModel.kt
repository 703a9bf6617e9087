/*
 * Builds the update prompt for one of four VersionUpgrade cases taken from saved navigation state,
 * with upgradeText shown as the update list for app upgrades. Init maps the case to a fixed
 * VersionState: the required cases hide the primary and close buttons, and the SDK cases show tech
 * support with an empty list. Clicks arrive through dispatchAction. Each one then does one of
 * three things: starts the update through VersionDataLayer and emits Dismissed, sets or clears an
 * error in the state, or emits an effect such as OpenStore, OpenSupport, Close or OpenWebsite.
 */
package com.obrolio.android.viewmodel

import androidx.lifecycle.SavedStateHandle
import com.obrolio.android.Colors
import com.obrolio.android.Strings
import com.obrolio.android.core.ui.compose.components.TextLink
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.asText
import com.obrolio.android.core.ui.util.toText
import com.obrolio.android.core.viewmodel.base.BaseViewModel
import com.obrolio.android.data.repository.version.VersionDataLayer
import com.obrolio.android.app.model.version.VersionUpgrade

class VersionViewModel(
    private val versionDataLayer: VersionDataLayer,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<VersionAction, VersionState, VersionEffect>(
    initialState = VersionState.initialState()
) {
    /**
     * Both arguments must be declared above init, because Kotlin runs initializers in declaration
     * order. A missing entry for either one throws through error().
     */
    private val upgradeText = savedStateHandle.get<String>("upgradeText") ?: error(
        "Failed to find the upgradeText String in the saved state map." +
            " Did you change the nav graph arguments?"
    )

    private val versionUpgrade = savedStateHandle.get<VersionUpgrade>("versionUpgrade")
        ?: error(
            "Failed to find a ${VersionUpgrade::class.simpleName} in the saved state map." +
                " Did you change the nav graph arguments?"
        )

    init {
        // For example, REQUIRED_APP_UPDATE yields the required background and title, upgradeText
        // as the list, and neither a primary nor a close button.
        uiState.value = when (versionUpgrade) {
            VersionUpgrade.REQUIRED_SDK_UPDATE -> requiredSdkUpdateState()
            VersionUpgrade.REQUIRED_APP_UPDATE -> requiredAppUpdateState(upgradeText)
            VersionUpgrade.RECOMMENDED_APP_UPDATE -> recommendedAppUpdateState(upgradeText)
            VersionUpgrade.RECOMMENDED_SDK_UPDATE -> recommendedSdkUpdateState()
        }
    }

    private fun recommendedAppUpdateState(upgradeText: String): VersionState = VersionState(
        error = null,
        backgroundColor = Colors.RecommendedBackgroundColor,
        titleText = Strings.VersionRecommendedTitle.toText(),
        bodyText = Strings.VersionRecommendedDescription.toText(),
        showPrimaryButton = true,
        showCloseButton = true,
        showTechSupport = false,
        updateListText = upgradeText.asText()
    )

    private fun requiredAppUpdateState(upgradeText: String): VersionState = VersionState(
        error = null,
        backgroundColor = Colors.RequiredBackgroundColor,
        titleText = Strings.VersionRequiredTitle.toText(),
        bodyText = Strings.VersionDescription.toText(),
        showPrimaryButton = false,
        showCloseButton = false,
        showTechSupport = false,
        updateListText = upgradeText.asText()
    )

    /**
     * This differs from recommendedSdkUpdateState only in its body text and in hiding the primary
     * and close buttons; the two share the same background color and title.
     */
    private fun requiredSdkUpdateState(): VersionState = VersionState(
        error = null,
        backgroundColor = Colors.RecommendedBackgroundColor,
        titleText = Strings.VersionTitle.toText(),
        bodyText = ResText(Strings.VersionRequiredSdkDescription),
        showPrimaryButton = false,
        showCloseButton = false,
        showTechSupport = true,
        updateListText = "".asText()
    )

    private fun recommendedSdkUpdateState(): VersionState = VersionState(
        error = null,
        backgroundColor = Colors.RecommendedBackgroundColor,
        titleText = Strings.VersionTitle.toText(),
        bodyText = ResText(Strings.VersionRecommendedSdkDescription),
        showPrimaryButton = true,
        showCloseButton = true,
        showTechSupport = true,
        updateListText = "".asText()
    )

    override fun dispatchAction(action: VersionAction) {
        when (action) {
            is VersionAction.WebsiteLink -> onWebsiteLink(action)
            VersionAction.DismissClick -> onDismissClick()
            VersionAction.PrimaryClick -> onPrimaryClick()
            VersionAction.UpdateNow -> onUpdateNow()
            VersionAction.LaterClick -> onLaterClick()
            VersionAction.ClearError -> clearError()
            VersionAction.SupportClick -> onSupportClick()
            VersionAction.CloseClick -> onClose()
            VersionAction.WebsiteClick -> onWebsiteClick()
        }
    }

    /**
     * Only a link equal to the one built from BrandWebsite opens the store; any other link is
     * ignored.
     */
    private fun onWebsiteLink(action: VersionAction.WebsiteLink) {
        if (action.feature == VersionUiModel.BrandWebsite.toUiModel()) {
            sendEffect(VersionEffect.OpenStore)
        }
    }

    private fun onDismissClick() {
        // Recommended updates are accepted on dismiss; required ones show the dismissed error
        when (versionUpgrade) {
            VersionUpgrade.RECOMMENDED_APP_UPDATE,
            VersionUpgrade.RECOMMENDED_SDK_UPDATE -> acceptUpdate()
            else -> uiState.value = uiState.value.copy(error = VersionError.Dismissed)
        }
    }

    /**
     * Primary and Later both accept the update. UpdateNow, by contrast, only opens the store and
     * never calls startUpdate.
     */
    private fun onPrimaryClick() {
        acceptUpdate()
    }

    private fun onUpdateNow() {
        sendEffect(VersionEffect.OpenStore)
    }

    private fun onLaterClick() {
        acceptUpdate()
    }

    /**
     * Every accept path calls this, including dismissing a recommended update. It starts the
     * update through the data layer before emitting Dismissed.
     */
    private fun acceptUpdate() {
        versionDataLayer.startUpdate()
        sendEffect(VersionEffect.Dismissed)
    }

    /**
     * Resets only the error and keeps the rest of the current state, for example after the
     * Dismissed error for a required update has been shown.
     */
    private fun clearError() {
        uiState.value = uiState.value.copy(error = null)
    }

    private fun onSupportClick() {
        sendEffect(VersionEffect.OpenSupport)
    }

    private fun onClose() {
        sendEffect(VersionEffect.Close)
    }

    private fun onWebsiteClick() {
        sendEffect(VersionEffect.OpenWebsite)
    }

    /**
     * Builds the TextLink that onWebsiteLink compares against; each subclass supplies only its
     * website key.
     */
    sealed class VersionUiModel {
        abstract fun getWebsiteKey(): String

        data object BrandWebsite : VersionUiModel() {
            override fun getWebsiteKey() = "great_clips_website"
        }

        /**
         * Every subclass gets the same constant here, so links built by toUiModel differ only in
         * websiteKey.
         */
        val featureName: String = "feature"

        fun toUiModel() = TextLink(
            featureName = featureName,
            websiteKey = getWebsiteKey()
        )
    }
}
