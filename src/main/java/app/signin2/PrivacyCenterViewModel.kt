/*
 * Keeps the privacy center's consent choices in an internal state flow, seeded from the consent
 * manager. The init block maps every change of that flow into a UI state that sets the save
 * button's visibility and the exit dialog. handleAction casts each action to SalonDialogEvent and
 * dispatches it: screen views are logged, one specific annotation opens the privacy web form, and
 * back and dialog actions flip the exit dialog flag. Toggles update one category locally, save
 * consent through the OneTrust headless SDK, and then clear tagged data or switch analytics
 * tracking.
 */
package app.signin2

import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.analytics.source.FragmentScreen
import app.messagebanner.ClickableAnnotation
import app.store.StateHolderBase
import app.store.ActionChannel
import app.store.EventChannel
import app.support2.TaggedHolder
import consent.ConsentCategory
import consent.ConsentData
import consent.ConsentManager
import consent.ConsentRepository
import consent.PrivacySettingData
import featureflags.FeatureFlagManager
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * PrivacyCenterViewModel is responsible for managing the state and actions related to the Privacy Center screen.
 * It handles the internal state of the consent data, user interactions with the consent settings, and emits UI-related events.
 */
class PrivacyCenterViewModel @Inject constructor(
    coroutineScope: CoroutineScope,
    actionChannel: ActionChannel,
    stateFlow: MutableStateFlow<PrivacyCenterUiState>,
    eventChannel: EventChannel,
    taggedHolder: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    private val analytics:AnalyticsService,
    private val consentManager: ConsentManager,
    private val remoteConfig:RemoteConfig
) : StateHolderBase(
    coroutineScope, actionChannel, stateFlow, eventChannel, taggedHolder, featureFlagManager
) {
    /**
     * The starting value is built from initialConsentData, with no message and the exit dialog
     * hidden; every UI change flows from assignments to this state.
     */
    private val mutableInternalState:MutableStateFlow<ConsentInternalState> by taggedHolder.stateIn(
        ConsentInternalState(
            consentData = initialConsentData,
            message = null,
            shouldShowExitAlertDialog = false
        )
    )

    /**
     * A getter, so each read queries consentManager again for the status and consent flag of the
     * functional, performance, strictly necessary and targeting categories; social media is not
     * read.
     */
    private val initialConsentData: ConsentData
        get() = ConsentData(
            functionalData = PrivacySettingData(
                consentStatus = consentManager.getConsentStatus(ConsentCategory.FUNCTIONAL),
                isConsented = consentManager.isGroupConsented(ConsentCategory.FUNCTIONAL)
            ),
            performanceData = PrivacySettingData(
                consentStatus = consentManager.getConsentStatus(ConsentCategory.PERFORMANCE),
                isConsented = consentManager.isGroupConsented(ConsentCategory.PERFORMANCE)
            ),
            strictlyNecessaryData = PrivacySettingData(
                consentStatus = consentManager.getConsentStatus(ConsentCategory.STRICTLY_NECESSARY),
                isConsented = consentManager.isGroupConsented(ConsentCategory.STRICTLY_NECESSARY)
            ),
            targetingData = PrivacySettingData(
                consentStatus = consentManager.getConsentStatus(ConsentCategory.TARGETING),
                isConsented = consentManager.isGroupConsented(ConsentCategory.TARGETING)
            )
        )

    /**
     * Each emission of the internal state is mapped and pushed into stateFlow inside
     * coroutineScope, so screens never write the UI state directly.
     */
    init {
        mutableInternalState
            .map(mapToUiState())
            .onEach { stateFlow.emit(it) }
            .launchIn(coroutineScope)
    }

    /**
     * Returns a lambda, not a UI state, so it can be passed straight to map.
     */
    private fun mapToUiState(): (ConsentInternalState) -> PrivacyCenterUiState = {
        val isButtonVisible = if (remoteConfig.isSocialMediaEnabled) {
            // When remote config enables social media, the save button is visible regardless of
            // consent.
            true
        } else {
            // Social media is left out of the check below, so its consent never hides the button.
            val disabledCategories = setOf(ConsentCategory.SOCIAL_MEDIA)
            // Visible only if no other category is unconsented; for example, functional off with
            // all others on makes none return false, so the button is INVISIBLE.
            it.consentData.toList().none { (category, setting) ->
                category !in disabledCategories && !setting.isConsented
            }
        }

        PrivacyCenterUiState(
            savePreferencesButtonState = when {
                isButtonVisible -> ButtonVisibility.VISIBLE
                else -> ButtonVisibility.INVISIBLE
            },
            dialogState = when {
                it.shouldShowExitAlertDialog -> DialogState.VISIBLE
                else -> DialogState.DISMISSED
            }
        )
    }

    override fun handleAction(action: Any) {

        // Smart-casts action so the when branches below match SalonDialogEvent subtypes.
        action as SalonDialogEvent
        when (action) {
            is ScreenViewed -> {
                analytics.logScreenView(FragmentScreen.PRIVACY_SETTINGS)
                // Origin and source are both filled from the same privacySettingsSource value.
                analytics.logEvent(
                    "viewed_privacy_settings",
                    mapOf(
                        "origin" to action.privacySettingsSource.value.toValue(),
                        "source" to action.privacySettingsSource.value.toValue()
                    )
                )
            }
            is AnnotatedClickableTextClicked -> {
                when (action.clickableAnnotatedString) {
                    // Matched by equality, so both the tag and the link must be equal; any other
                    // annotation falls through and does nothing.
                    ClickableAnnotation(
                        tag = "feature",
                        link = "great_clips_privacy_web_form"
                    ) -> emitEvent(PrivacyCenterEvent.OpenPrivacyWebForm)
                }
            }
            BackPressed -> {
                // Back only shows the confirmation dialog; leaving the screen waits for
                // ExitConfirmed.
                mutableInternalState.value = mutableInternalState.value.copy(shouldShowExitAlertDialog = true)
            }
            ExitConfirmed -> emitEvent(PrivacyCenterEvent.NavigateBack)
            ExitDialogDismissed -> {
                mutableInternalState.value = mutableInternalState.value.copy(shouldShowExitAlertDialog = false)
            }
            is ItemToggled -> {
                // Both the status and the new consent value come from the clicked state.
                val updatedSettingData = PrivacySettingData(
                    consentStatus = action.clickedState.consentStatus,
                    isConsented = action.clickedState.newConsentValue
                )
                val currentConsentData = mutableInternalState.value.consentData
                // Only the clicked category's field is replaced; the other three keep their
                // current values.
                val updatedConsentData = when (action.clickedState.category) {
                    ConsentCategory.FUNCTIONAL -> currentConsentData.copy(functionalData = updatedSettingData)
                    ConsentCategory.PERFORMANCE -> currentConsentData.copy(performanceData = updatedSettingData)
                    ConsentCategory.STRICTLY_NECESSARY -> currentConsentData.copy(strictlyNecessaryData = updatedSettingData)
                    ConsentCategory.TARGETING -> currentConsentData.copy(targetingData = updatedSettingData)
                    // Social media has no field in ConsentData, so local state stays unchanged,
                    // but the toggle still reaches the SDK below.
                    ConsentCategory.SOCIAL_MEDIA -> null
                }
                updatedConsentData?.let {
                    mutableInternalState.value = mutableInternalState.value.copy(consentData = it)
                }

                // Update consent using the OneTrust SDK and save immediately
                (consentManager as ConsentRepository).run {
                    // The category's id is the purpose identifier the SDK updates.
                    otPublishersHeadlessSDK.updatePurposeConsent(
                        action.clickedState.category.id,
                        action.clickedState.newConsentValue
                    )
                    // Runs on every toggle, so each change is saved before the category handling
                    // below.
                    otPublishersHeadlessSDK.saveConsent("Preference Center - Confirm")

                    // Handle specific category actions
                    when (action.clickedState.category) {
                        ConsentCategory.FUNCTIONAL -> {
                            if (!action.clickedState.newConsentValue) {
                                // Turning functional consent off clears all tagged-holder data;
                                // turning it on does nothing here.
                                TaggedHolder.clearAll()
                            }
                        }
                        ConsentCategory.PERFORMANCE -> {
                            // Performance consent turns Firebase tracking on or off to match the
                            // new value.
                            if (action.clickedState.newConsentValue) {
                                (analytics as FirebaseAnalyticsTracker).enableTracking()
                            } else {
                                (analytics as FirebaseAnalyticsTracker).disableTracking()
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

}
