/*
 * Runs the privacy settings screen against a headless consent SDK. PrivacySettingsStore builds a
 * PrivacySettingsStateHolder whose ConsentRepository wraps an SDK created from the app's context.
 * The holder keeps no consent values of its own: publishRows reads every row back from the SDK,
 * once the screen reports its content shown and again after each change. Each change is written to
 * the SDK and saved there before the rows are rebuilt, so the rows show what was stored. The
 * screen handles navigation through the PrivacySettingsCloseClicked event.
 */
package accountfragment

import account.profile.FunctionalConsentState
import account.profile.PerformanceConsentState
import account.profile.PrivacySettingsContentState
import account.profile.StrictlyNecessaryConsentState
import account.profile.TargetingConsentState
import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.analytics.params.wrap
import app.analytics.source.FragmentScreen
import app.di.AppComponent
import app.environment.EnvironmentSwitcher
import app.signin.state.ExitConfirmationPrompt
import app.signin2.PrivacySettingsState
import app.signin2.ScreenViewed
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.ConsentCategory
import consent.ConsentRepository
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import state.PrivacySettingsBackClicked
import state.PrivacySettingsCloseClicked
import state.PrivacySettingsConsentChanged
import state.PrivacySettingsContentShown
import state.PrivacySettingsContinueClicked
import state.PrivacySettingsDialogConfirmed
import state.PrivacySettingsDialogDismissed
import state.PrivacySettingsOptOutChanged
import state.PrivacySettingsSaleOptOutChanged

/** Makes the privacy settings screen's store, over the consent SDK, once the view model's actor runs. */
class PrivacySettingsStore(private val component: AppComponent) : StateCollectorOwner {
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase {
        // Passed both to the consent repository and to the holder, so both use this one instance.
        val analytics = component.analyticsService.get() as AnalyticsService
        return PrivacySettingsStateHolder(
            scope, actionChannel, mutableStateFlow as MutableStateFlow<Any?>, eventChannel, savedStateMap,
            component.featureFlagManager.get() as FeatureFlagManager,
            analytics,
            ConsentRepository(analytics, component.provider4.get() as EnvironmentSwitcher, OTPublishersHeadlessSDK(component.appHost.context)),
        )
    }

    companion object {
        /**
         * The state getter falls back to this while the flow holds no PrivacySettingsState.
         */
        val INITIAL = PrivacySettingsState.DEFAULT
    }
}

/**
 * The privacy settings: the consent categories as the consent SDK holds them; the consent switch
 * grants or withdraws every optional category, the opt-out switches withdraw or grant targeting.
 * Each change is saved at once. Closing the sign-up variant asks first.
 */
class PrivacySettingsStateHolder(
    coroutineScope: CoroutineScope,
    actionChannel: ActionChannel,
    private val stateFlow: MutableStateFlow<Any?>,
    eventChannel: EventChannel,
    savedStateMap: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    private val analytics: AnalyticsService,
    private val consent: ConsentRepository,
) : StateHolderBase(coroutineScope, actionChannel, stateFlow, eventChannel, savedStateMap, featureFlagManager) {
    private var state: PrivacySettingsState
        get() = stateFlow.value as? PrivacySettingsState ?: PrivacySettingsStore.INITIAL
        set(value) { stateFlow.value = value }

    /**
     * These helpers query the SDK on every call, so each published row carries the SDK's current
     * value and nothing is cached here.
     */
    private fun status(category: ConsentCategory) = consent.getConsentStatus(category)
    private fun consented(category: ConsentCategory) = consent.isGroupConsented(category)

    /** The rows as the SDK now holds them. */
    private fun publishRows() {
        val c = ConsentCategory.STRICTLY_NECESSARY
        val p = ConsentCategory.PERFORMANCE
        val f = ConsentCategory.FUNCTIONAL
        val t = ConsentCategory.TARGETING
        // Rows are listed as strictly necessary, performance, functional, targeting, each with the
        // SDK's status and whether its group is consented.
        state = state.copy(
            contentState = PrivacySettingsContentState(
                listOf(
                    StrictlyNecessaryConsentState(status(c), consented(c)),
                    PerformanceConsentState(status(p), consented(p)),
                    FunctionalConsentState(status(f), consented(f)),
                    TargetingConsentState(status(t), consented(t)),
                )
            )
        )
    }

    /**
     * Writes one value to every given category, saves once with a fixed interaction label, then
     * rebuilds the rows. For example, switching consent off writes false to performance,
     * functional and targeting, disables analytics tracking because performance is among them, and
     * republishes all four rows.
     */
    private fun update(categories: List<ConsentCategory>, consented: Boolean) {
        val sdk = consent.otPublishersHeadlessSDK
        categories.forEach { sdk.updatePurposeConsent(it.id, consented) }
        sdk.saveConsent("Preference Center - Confirm")
        if (ConsentCategory.PERFORMANCE in categories) {
            // Performance consent switches analytics tracking, both ways.
            if (consented) (analytics as FirebaseAnalyticsTracker).enableTracking() else (analytics as FirebaseAnalyticsTracker).disableTracking()
        }
        publishRows()
    }

    override fun handleAction(action: Any) {
        when (action) {
            is ScreenViewed -> {
                analytics.logScreenView(FragmentScreen.PRIVACY_SETTINGS)
                // The single wrapped source value is logged under both the origin and the source
                // keys.
                val source = wrap(action.privacySettingsSource.value)
                analytics.logEvent("viewed_privacy_settings", mapOf("origin" to source, "source" to source))
            }
            PrivacySettingsContentShown -> publishRows()
            is PrivacySettingsConsentChanged -> update(
                listOf(ConsentCategory.PERFORMANCE, ConsentCategory.FUNCTIONAL, ConsentCategory.TARGETING), action.enabled,
            )
            is PrivacySettingsOptOutChanged -> update(listOf(ConsentCategory.TARGETING), !action.enabled)
            is PrivacySettingsSaleOptOutChanged -> update(listOf(ConsentCategory.TARGETING), !action.enabled)
            // Back, continue and confirming the exit prompt all close through the event without
            // asking again.
            PrivacySettingsBackClicked, PrivacySettingsContinueClicked, is PrivacySettingsDialogConfirmed -> emitEvent(PrivacySettingsCloseClicked)
            // The close action only opens the exit prompt; the screen closes once that prompt is
            // confirmed.
            PrivacySettingsCloseClicked -> state = state.copy(alertDialogState = ExitConfirmationPrompt.INSTANCE)
            is PrivacySettingsDialogDismissed -> state = state.copy(alertDialogState = null)
        }
    }
}
