package app.splash

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import app.dialog.AlertDialog
import app.dialog.DialogDispatcher
import app.dialog.Snackbar
import app.error.ErrorHandler
import app.flow.MappedFlow
import app.helper.NavigationHelper
import app.launch.StartupCoordinator
import app.navigation.ActionFlow
import app.navigation.DeeplinkRepository
import app.navigation.destinations.RootDirections
import app.navigation.directions.MessageCenterDirections
import app.navigation.model.AppDestination
import app.navigation.model.ScreenConfig
import app.navigation.root.HomeRoot
import app.navigation.root.ProfileRoot
import app.navigation.root.SearchRoot
import preferences.ObroLioPreferences
import app.startup.NavigationViewModel2
import app.state.SavedStateStore
import app.store.StateHolderBase
import featureflags.FeatureFlagManager
import app.support2.FeatureFlagManagerImpl
import app.update.UpdateRepository
import app.version.RequiredAppUpgrade
import app.version.RequiredSdkUpdate
import com.obrolio.android.model.navigation.DeeplinkData
import com.obrolio.android.model.navigation.ExternalDeeplinkDestination
import com.obrolio.android.app.model.version.VersionUpgrade
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.search.SearchViewType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Holds navigation state and turns actions into state updates and one-off effects, such as
 * dialogs, deeplinks and upgrade prompts.
 */
class NavigationViewModel(
    scope: CoroutineScope,
    actions: SendChannel<NavigationAction>,
    viewState: MutableStateFlow<NavigationUiState>,
    effects: Yc.k<NavigationEffect>,
    savedState: SavedStateStore,
    errorHandler: ErrorHandler,
    val navigationHelper: NavigationHelper,
    val settingsRepository: StartupCoordinator,
    val sessionRepository: UpdateRepository,
    val featureFlagsField: ObroLioPreferences,
    val deeplinkParser: FeatureFlagManager,
    notificationsState: DeeplinkRepository,
    val stateFlowField: NavigationViewModel2,
    sdkUpdateRequired: DialogDispatcher,
) : StateHolderBase<NavigationAction, NavigationEffect>(scope, actions, viewState, effects, savedState, errorHandler) {

    // Set once an SDK update was required, so app update prompts are no longer shown.
    var sdkUpdateShown: Boolean = false

    // Starts out completed so that the first start is handled.
    public var stateFlow: Job = Job().apply { complete() }

    /**
     * hasPerformedInitialNavigation comes back from saved state and is false when absent, so a
     * recreated instance skips the initial navigation.
     */
    val state: MutableStateFlow<NavigationState> = MutableStateFlow(
        NavigationState(
            emptyList(),
            null,
            null,
            (savedState.get("hasPerformedInitialNavigation") as Boolean?) ?: false,
            false,
        )
    )

    init {
        // Every state change is pushed into viewState.
        state.onEach(ViewStateUpdater(viewState, this)).launchIn(scope)
        scope.launch(block = StartupObserver(this))
        // Deeplinks and dialog messages go back through the actions channel, so they are handled
        // in order with all other actions.
        merge(MappedFlow(notificationsState.deeplinks, 6), ActionFlow(sdkUpdateRequired.messages, 1))
            .onEach(actions::send)
            .launchIn(scope)
    }

    override fun handleAction(action: NavigationAction) {
        when (action) {
            is OnAlertPositiveClicked -> {
                // The callback runs before the alert is removed. An unknown id invokes nothing and
                // leaves the list as it was.
                val alerts = state.value.alerts
                alerts.firstOrNull { it.id == action.id }?.onPositive?.invoke()
                state.update { current -> current.copy(alerts = alerts.filter { it.id != action.id }) }
                return
            }
            is OnAlertNegativeClicked -> {
                val alerts = state.value.alerts
                alerts.firstOrNull { it.id == action.id }?.onNegative?.invoke()
                state.update { current -> current.copy(alerts = alerts.filter { it.id != action.id }) }
                return
            }
            is OnStart -> {
                // A second start is ignored while the intent handling job from an earlier start is
                // still running.
                if (!stateFlow.isActive) {
                    val hasPerformedInitialNavigation = state.value.hasPerformedInitialNavigation
                    // After restore, navigation is marked ready at once instead of being run
                    // again.
                    if (hasPerformedInitialNavigation) {
                        stateFlowField.initialNavigationPerformed.value = true
                        state.update { it.copy(isNavigationReady = true) }
                    } else {
                        scope.launch(block = InitialNavigationTask(this))
                    }
                    // The start intent's deeplink is only stored as pending here, never navigated
                    // to directly.
                    val data = parseDeeplink(action.intent)
                    if (data != null) {
                        state.update { it.copy(pendingNavigation = PendingDeeplink(data)) }
                    }
                    stateFlow = scope.launch(block = IntentHandlingTask(this, action))
                }
            }
            is OnNewIntent -> {
                val current = state.value
                val data = parseDeeplink(action.intent)
                val destination = current.currentDestination?.destination
                // While the current screen locks navigation, new intents are dropped entirely, not
                // kept as pending.
                if (destination != null && isNavigationLocked(destination)) {
                    return
                }
                if (current.isNavigationReady) {
                    val externalDestination = data?.externalDestination
                    // If a deeplink has both kinds of destination, the in-app one wins and the
                    // external one is not opened.
                    if (data != null && data.hasInternalDestination) {
                        sendEffect(NavigateToDeeplink(data))
                    } else if (externalDestination != null) {
                        sendEffect(OpenExternalDestination(externalDestination))
                    }
                } else if (data != null) {
                    state.update { it.copy(pendingNavigation = PendingDeeplink(data)) }
                }
            }
            is InternalAction -> when (action) {
                is OnDestinationChanged -> {
                    state.update { it.copy(currentDestination = CurrentDestination(action.destination, action.isTopLevel)) }
                }
                is OnAppInitialized -> {
                    if (action.result.needsMigration) {
                        launchTask(MigrationTask(this))
                    }
                    if (action.result.needsRefresh) {
                        launchTask(RefreshTask(this))
                    }
                }
                is OnBottomNavRequested -> {
                    val current = state.value
                    val destination = current.currentDestination?.destination
                    if (destination != null && isNavigationLocked(destination)) {
                        return
                    }
                    // Stored as pending while navigation is not ready, or when no bottom nav
                    // action is given.
                    if (!current.isNavigationReady || action.bottomNavAction == null) {
                        state.update { it.copy(pendingNavigation = PendingBottomNav(action.bottomNavAction)) }
                    }
                }
                OnNavigationReady -> {
                    state.update { it.copy(isNavigationReady = true) }
                }
                is OnMessageReceived -> when (val message = action.message) {
                    is AlertDialog -> {
                        // An alert equal to one already listed is not added twice, but its dialog
                        // effect is still sent again.
                        val alerts = state.value.alerts.toMutableList()
                        if (!alerts.contains(message)) {
                            alerts.add(message)
                        }
                        state.update { it.copy(alerts = alerts) }
                        sendEffect(
                            ShowAlertDialog(
                                message.title,
                                message.message,
                                message.positiveButton,
                                message.negativeButton,
                                message.id,
                            )
                        )
                    }
                    is Snackbar -> sendEffect(ShowSnackbar(message.text))
                }
                is OnVersionCheckResult -> {
                    val result = action.result
                    // An SDK update takes priority. Once it has been shown, app upgrade results
                    // are ignored for the rest of this instance's life.
                    if (result is RequiredSdkUpdate) {
                        sdkUpdateShown = true
                        sendEffect(ShowVersionUpgrade(false, VersionUpgrade.REQUIRED_SDK_UPDATE, ""))
                    } else if (!sdkUpdateShown && result is RequiredAppUpgrade) {
                        sendEffect(ShowVersionUpgrade(false, VersionUpgrade.REQUIRED_APP_UPDATE, result.message))
                    }
                }
            }
        }
    }

    // Returns null when the intent leads neither to an in-app nor to an external destination.
    fun parseDeeplink(intent: Intent?): DeeplinkData? {
        // Throws ClassCastException if another FeatureFlagManager implementation is passed.
        val parser = deeplinkParser as FeatureFlagManagerImpl
        // Lowercased with Locale.ROOT so matching ignores case and no locale-specific rules apply.
        // A null intent, URI or host gives empty data and so a null result.
        val host = intent?.data?.host?.lowercase(Locale.ROOT)
        val data = if (host != null) {
            val dataLayer = parser.dataLayer
            when (host) {
                "search" -> DeeplinkData(
                    RootDirections.toRoot(SearchRoot(SearchSource.NAVIGATION, SearchViewType.UNCHANGED))
                )
                "profile" -> DeeplinkData(RootDirections.toRoot(ProfileRoot))
                "home" -> DeeplinkData(RootDirections.toRoot(HomeRoot()))
                "settings_app" -> DeeplinkData(
                    externalDestination = ExternalDeeplinkDestination.SYSTEM_SETTINGS_OS_UPDATE
                )
                "message_center" -> DeeplinkData(
                    RootDirections.toRoot(HomeRoot()),
                    MessageCenterDirections(intent?.data?.getQueryParameter("messageId")),
                )
                "communication_settings" -> if (dataLayer.userRepository.isSignedIn()) {
                    DeeplinkData(RootDirections.toRoot(ProfileRoot), ActionOnlyNavDirections(2131296530))
                } else {
                    FeatureFlagManagerImpl.signInDeeplink()
                }
                "sign_up" -> if (dataLayer.userRepository.isSignedIn()) {
                    DeeplinkData(RootDirections.toRoot(ProfileRoot))
                } else {
                    FeatureFlagManagerImpl.signInDeeplink()
                }
                else -> {
                    // Unknown hosts are logged and give empty data, so the function returns null.
                    Jd.a_2.a.I("Unknown deeplink: ${intent?.data}")
                    DeeplinkData()
                }
            }
        } else {
            DeeplinkData()
        }
        // Data with no destination of either kind is reported as null.
        return if (data.hasInternalDestination || data.externalDestination != null) data else null
    }

    companion object {
        // Deeplinks are ignored while the current screen locks navigation.
        @JvmStatic
        fun isNavigationLocked(destination: AppDestination): Boolean {
            // Only a ScreenConfig can lock navigation. Any other config, or none, never locks.
            return (destination.config as? ScreenConfig)?.locksNavigation == true
        }
    }
}
