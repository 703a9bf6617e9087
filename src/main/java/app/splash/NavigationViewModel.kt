/*
 * Handles app start-up navigation. handleAction folds each action into the InternalState2 held in
 * stateFlow, and a collector started in init mirrors that state into viewState. Deeplinks from
 * intents and special links are parsed into DeeplinkData. Each is either parked as the single
 * delayedNavState until hasPerformedInitialNavigation is set, or emitted at once as a navigation
 * event. Alert dialogs stay in alertDialogState from showMessage until an AlertDialogConfirmed or
 * AlertDialogDismissed with their id arrives. The initialization coroutines are launched only on
 * the first OnCreate.
 */
package app.splash

import android.content.Intent
import androidx.navigation.ActionOnlyNavDirections
import app.auth.service.AuthenticationService
import app.deeplink.DeepLinkHandler
import app.deeplink.SpecialDeepLink
import app.dialog.AlertDialog
import app.dialog.DialogDispatcher
import app.dialog.Snackbar
import app.dialog.UiMessage
import app.initialization.AppInitializationResult
import app.initialization.AvailableUpgrade
import app.launch.StartupCoordinator
import app.navigation.DeeplinkRepository
import app.navigation.DeeplinkRepository as FeatureFlagManagerImpl
import app.navigation.destinations.RootDirections
import app.navigation.destinations.HomeRootDirections as HomeRoot
import app.navigation.destinations.RootDirections as ProfileRoot
import app.navigation.destinations.SearchRootDirections as SearchRoot
import app.di.NotificationsDeeplinkAction as MessageCenterDirections
import app.navigation2.NavDirectionsFactory
import app.navigation2.TabDestination
import app.qualalio.SplashAnimationService
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.update.UpdateRepository
import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.search.SearchViewType
import com.obrolio.android.core.navigation.model.ObroLioDirections
import com.obrolio.android.core.navigation.toParcelable
import com.obrolio.android.model.navigation.DeeplinkData
import com.obrolio.android.model.navigation.ExternalDeeplinkDestination
import featureflags.FeatureFlagManager
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.AppPreferences

/**
 * The store of MainActivity's view model: it starts the app's initialization when the activity is
 * created, holds deeplinks back until the first navigation, and tells the activity where to
 * navigate (NavigateToApp and the other CheckInUiState events) and which dialogs to show.
 */
class NavigationViewModel(
    scope: CoroutineScope,
    actions: SendChannel<*>,
    viewState: MutableStateFlow<*>,
    effects: Channel<*>,
    savedState: TaggedHolder,
    val featureFlags: FeatureFlagManager,
    val authentication: AuthenticationService,
    val settingsRepository: StartupCoordinator,
    val appMigrator: UpdateRepository,
    val preferences: AppPreferences,
    val deeplinkParser: DeeplinkRepository,
    val specialDeepLinks: DeepLinkHandler,
    val splashAnimations: SplashAnimationService,
    val systemMessages: DialogDispatcher,
) : StateHolderBase(scope, actions, viewState, effects, savedState, featureFlags) {

    /**
     * Every collector and coroutine this class starts runs in this scope, so cancelling the scope
     * stops them all.
     */
    private val coroutineScope: CoroutineScope = scope

    /**
     * hasPerformedInitialNavigation comes back from saved state, so a recreated activity is not
     * sent through the first navigation again.
     */
    val stateFlow: MutableStateFlow<InternalState2> =
        MutableStateFlow(
            InternalState2(
                alertDialogState = mutableListOf(),
                appInitData = null,
                delayedNavState = null,
                hasPerformedInitialNavigation = (savedState.getSavedValue("hasPerformedInitialNavigation") as Boolean?) ?: false,
                splashAnimationCompleted = false,
            )
        )

    // The initialization started by the first OnCreate; later ones (a recreated activity) reuse it.
    private var initialization: Job? = null

    /**
     * Each collector is launched at construction and runs until coroutineScope is cancelled.
     */
    init {
        // The activity's MainState follows the internal state; the navigation flag is saved.
        @Suppress("UNCHECKED_CAST")
        stateFlow.onEach(InitialNavigationCollector(viewState as MutableStateFlow<Any?>, this, null) as suspend (InternalState2) -> Unit)
            .launchIn(coroutineScope)
        // Special links and app-wide messages come back through the actions channel, so they are
        // handled in order with all other actions.
        specialDeepLinks.channel
            .onEach { if (it is SpecialDeepLink) sendEvent(SpecialDeepLinkReceived(it)) }
            .launchIn(coroutineScope)
        systemMessages.messages
            .map { SystemMessageBroadcastReceived(it) }
            .onEach(::sendEvent)
            .launchIn(coroutineScope)
    }

    /**
     * State changes go through stateFlow.update, which reapplies the copy if another update landed
     * in between.
     */
    override fun handleAction(action: Any) {
        when (action) {
            is OnCreate -> {
                // The start intent's deeplink waits for the first navigation.
                val data = parseDeeplink(action.intent)
                // Only one deeplink is held, so a later OnCreate, ProcessNewIntent or
                // SpecialDeepLinkReceived before the first navigation replaces it. Once that
                // navigation is done, the start intent's link is ignored, so a recreated activity
                // does not open it again.
                if (data != null && !stateFlow.value.hasPerformedInitialNavigation) {
                    stateFlow.update { it.copy(delayedNavState = DeepLink(data)) }
                }
                // Only the account-sync job is kept, and its non-null value alone stops a second
                // OnCreate from launching all three coroutines again.
                if (initialization == null) {
                    initialization = coroutineScope.launch { accountSyncCoroutine(action) }
                    coroutineScope.launch { proceedAfterCheckCoroutine() }
                    coroutineScope.launch { AppInitHandler(this@NavigationViewModel)() }
                }
            }
            is ProcessNewIntent -> {
                // A new intent without a usable link is dropped before any state changes.
                val data = parseDeeplink(action.intent) ?: return
                if (stateFlow.value.hasPerformedInitialNavigation) {
                    // After the first navigation a link is acted on at once. One link can yield
                    // both an external and an in-app event, with the external one emitted first.
                    data.externalDestination?.let { emitEvent(NavigateToExternalDestination(it)) }
                    if (data.hasInternalDestination) emitEvent(ShowDeeplink(data))
                } else {
                    stateFlow.update { it.copy(delayedNavState = DeepLink(data)) }
                }
            }
            is AppInitializationResultReceived ->
                stateFlow.update { it.copy(appInitData = AppInitData(action.appInitializationResult, action.isColdStart)) }
            CheckCompleted -> stateFlow.update { it.copy(splashAnimationCompleted = true) }
            is SpecialDeepLinkReceived ->
                if (!stateFlow.value.hasPerformedInitialNavigation) {
                    // Before the first navigation a special link replaces the parked link; after
                    // it, the special link is dropped here.
                    stateFlow.update { it.copy(delayedNavState = SpecialLink(action.specialDeepLink)) }
                }
            is SystemMessageBroadcastReceived -> showMessage(action.message)
            is AlertDialogConfirmed -> {
                // Entries are cast to AlertDialog because showMessage only lists alerts. When two
                // entries share an id, only the first one's onConfirm runs, yet removeDialog drops
                // both.
                val dialog = stateFlow.value.alertDialogState.firstOrNull { (it as AlertDialog).dialogId == action.dialogId } as AlertDialog?
                dialog?.onConfirm?.invoke()
                // Removal follows the callback and also runs when no entry matched, which leaves
                // the list unchanged.
                removeDialog(action.dialogId)
            }
            is AlertDialogDismissed -> {
                val dialog = stateFlow.value.alertDialogState.firstOrNull { (it as AlertDialog).dialogId == action.dialogId } as AlertDialog?
                dialog?.onDismiss?.invoke()
                removeDialog(action.dialogId)
            }
            is RetryVersionCheck -> coroutineScope.launch {
                // A true appVersionInfoFailed calls fetchVersionInfoCoroutine and any other value
                // calls the fallback; the result comes back through sendEvent as a new action.
                sendEvent(if (action.versionUpgradeFailure.appVersionInfoFailed) fetchVersionInfoCoroutine() else fetchVersionInfoFallbackCoroutine())
            }
            is VersionCheckRetryResultReceived -> Unit
        }
    }

    // An alert is listed until it is answered; a snackbar is only shown.
    private fun showMessage(message: UiMessage) {
        when (message) {
            is AlertDialog -> {
                // An equal alert already listed is not added twice, yet ShowAlertDialog is emitted
                // every time, so a repeated alert is shown again while one answer removes it.
                stateFlow.update { state ->
                    if (state.alertDialogState.contains(message)) state
                    else state.copy(alertDialogState = (state.alertDialogState + message).toMutableList())
                }
                emitEvent(ShowAlertDialog(message.title, message.message, message.confirmButtonText, message.dismissButtonText, message.dialogId))
            }
            is Snackbar -> emitEvent(ShowSnackbar(message.message))
        }
    }

    /**
     * Every entry with the id is removed, and a new list is built rather than changing the one
     * held in state.
     */
    private fun removeDialog(dialogId: String) {
        stateFlow.update { state ->
            state.copy(alertDialogState = state.alertDialogState.filterNot { (it as AlertDialog).dialogId == dialogId }.toMutableList())
        }
    }

    /** A deeplink waits while the app still has to show an upgrade or a failed migration first. */
    fun isWaitingForResult(result: AppInitializationResult): Boolean =
        result.migrationFailed || result.versionUpgradeStatus is AvailableUpgrade

    /** The satellites' name for [emitEvent]. */
    fun dispatch(event: Any) = emitEvent(event)

    fun runAction(action: suspend () -> Any) = StateHolderBase.runAction(this, action)

    // Returns null when the intent leads neither to an in-app nor to an external destination.
    fun parseDeeplink(intent: Intent?): DeeplinkData? {
        val parser = deeplinkParser as FeatureFlagManagerImpl
        // Locale.ROOT keeps lowercasing independent of the device language, so "SEARCH" and
        // "Search" both match "search". A null intent, URI or host gives an empty DeeplinkData and
        // so a null result.
        val host = intent?.data?.host?.lowercase(Locale.ROOT)
        val data = if (host != null) {
            val dataLayer = parser.dataLayer
            // The signed-in checks read dataLayer each time a link is parsed, so the same link can
            // resolve differently after sign-in.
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
                // The settings open on the tab host's controller, from the Account tab's screen
                // (2131296328: the Account tab's action).
                "communication_settings" -> if (dataLayer.isSignedIn) {
                    DeeplinkData(
                        RootDirections.toRoot(ProfileRoot).copy(
                            startingPoint = TabDestination(
                                ActionOnlyNavDirections(2131296530).toParcelable(),
                                ActionOnlyNavDirections(2131296328).toParcelable(),
                            ),
                        ),
                    )
                } else {
                    // When signed out, both "communication_settings" and "sign_up" fall back to
                    // the sign-up link.
                    FeatureFlagManagerImpl.createSignUpDeeplink()
                }
                "sign_up" -> if (dataLayer.isSignedIn) {
                    // A signed-in user asking to sign up lands on the profile tab instead.
                    DeeplinkData(RootDirections.toRoot(ProfileRoot))
                } else {
                    FeatureFlagManagerImpl.createSignUpDeeplink()
                }
                else -> {
                    Jd.a_2.a.I("Unknown deeplink: ${intent?.data}")
                    // An unknown host gives an empty DeeplinkData, which the check below turns
                    // into null.
                    DeeplinkData()
                }
            }
        } else {
            DeeplinkData()
        }
        // For example, "settings_app" has only an external destination and is kept, while an empty
        // DeeplinkData has neither and gives null.
        return if (data.hasInternalDestination || data.externalDestination != null) data else null
    }

    /**
     * Passes a tab's directions to NavDirectionsFactory.directionsForTab; the RootDirections
     * receiver only scopes the call.
     */
    private fun RootDirections.toRoot(tab: ObroLioDirections) = NavDirectionsFactory.directionsForTab(tab)
}

/** Sent once the splash animation has finished. */
data object CheckCompleted

/** ResolveSignInNavigationCoroutine's name for the failed-migration event. */
typealias SignInStatusAndVersion = ShowMigrationFailed
