/*
 * Keeps a private SettingsState in a MutableStateFlow, maps it to AccountState for the screen, and
 * also mirrors that result into a Compose state. One-off ProfileEvents go out through a buffered
 * channel. Every input goes through onAction, whether a tapped row, a navigation or the view
 * model's own log export result, and each input either copies the state with new fields or sends
 * an event. The data layer's profile flow is collected from construction on, so the banner and
 * rows follow sign-in and sign-out with no extra call. Log export runs on the IO dispatcher and
 * comes back through onAction as NetworkLogZipReceived.
 */
package app.signin2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.service.AuthenticationService
import app.data.DataLayer
import app.ui.compose.AccountHaircutReminderBannerState
import app.ui.compose.HelpAndPoliciesSection
import app.ui.compose.HelpCenterRow
import app.ui.compose.PreferencesSection
import app.ui.compose.SettingsRow
import app.ui.compose.SignedIn
import app.ui.compose.SignedInSection
import app.ui.compose.SignedOutState
import java.text.DateFormat
import java.util.Date
import kotlin.reflect.KProperty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.ObroLioPreferences

/**
 * Drives the account hub: the profile banner and rows, the haircut reminder banner, sign out with
 * its confirmation, and building and sharing the diagnostic log zip.
 */
class SettingsViewModel(
    private val authenticationService: AuthenticationService,
    private val dataLayer: DataLayer,
    private val obroLioPreferences: ObroLioPreferences,
    private val logExportController: LogExportController,
) : ViewModel() {

    /**
     * Starts from the stored reminder and the profile the data layer holds at construction, with
     * both dialogs hidden and no zip building; the init block then keeps the profile current.
     */
    private val internalState = MutableStateFlow(
        SettingsState(
            haircutReminder = obroLioPreferences.nextHaircutReminder,
            isBuildingReportZip = false,
            profileResult = dataLayer.accountDataLayer.profile,
            showSignOutConfirmationDialog = false,
            showSendLogsErrorDialog = false,
        )
    )

    /** The hub's screen state, read by its composables. */
    @JvmField
    val `state$delegate`: MutableState<AccountState> = mutableStateOf(AccountState.EMPTY)

    /**
     * Reads and writes the Compose state above; the init block writes each new uiState value here,
     * so readers of state and of uiState see the same AccountState.
     */
    var state: AccountState
        get() = `state$delegate`.value
        set(value) {
            `state$delegate`.value = value
        }

    /** The hub's screen state as SettingsScreen collects it. */
    val uiState: StateFlow<AccountState> =
        internalState.map { it.toAccountState() }.stateIn(viewModelScope, SharingStarted.Eagerly, AccountState.EMPTY)

    /**
     * trySend on this buffered channel never suspends, so onAction can send from any thread, the
     * IO export included; events wait in the buffer until the screen collects them.
     */
    private val eventChannel = Channel<ProfileEvent>(Channel.BUFFERED)

    /** One-off events: SendLogs carries the zip to share; SettingsNavigation opens a screen. */
    val events: Flow<ProfileEvent> = eventChannel.receiveAsFlow()

    /**
     * Property initializers run in declaration order before this block, so internalState must come
     * before uiState, and both before this block, since each reads the one before it.
     */
    init {
        dataLayer.accountDataLayer.profileFlow
            .onEach { profile -> internalState.update { it.copy(profileResult = profile) } }
            .launchIn(viewModelScope)

        // uiState is shared eagerly in viewModelScope, so this copies every mapped state into the
        // Compose state from the start, beginning with AccountState.EMPTY.
        uiState
            .onEach { state = it }
            .launchIn(viewModelScope)
    }

    /** Takes the hub's actions (Action and AccountAction kinds, tapped rows, navigation). */
    fun onAction(action: Any) {
        // Objects such as SignOutClicked match by equality and the others match by type. A value
        // of any other kind falls through with no effect. HelpCenterRow comes first, so it goes to
        // the logs even if it is also a SettingsRow.
        when (action) {
            // The help center row sends the diagnostic logs to support; the others open their screen.
            is HelpCenterRow -> onAction(SendLogsClicked.instance)
            is SettingsRow -> action.toNavigation()?.let { eventChannel.trySend(it) }
            is SettingsNavigation -> eventChannel.trySend(action)
            is OnNextHaircutReminderReceived ->
                internalState.update { it.copy(haircutReminder = action.nextHaircutReminder) }
            SignOutClicked -> internalState.update { it.copy(showSignOutConfirmationDialog = true) }
            SignOutDismissed -> internalState.update { it.copy(showSignOutConfirmationDialog = false) }
            SignOutConfirmed -> {
                internalState.update { it.copy(showSignOutConfirmationDialog = false) }
                // Clears the credentials and the stored profile; the profile flow then reports
                // the signed-out state.
                authenticationService.signOut()
            }
            SendLogsClicked.instance -> {
                // A zip already being built is not started again.
                if (!internalState.value.isBuildingReportZip) {
                    // Setting the flag at once blocks a second start and passes the building state
                    // to the help section; an earlier error dialog is closed.
                    internalState.update { it.copy(isBuildingReportZip = true, showSendLogsErrorDialog = false) }
                    // Runs off the main thread; runCatching turns any exception from the export
                    // into a null zip, so a failure ends the same way as an export with no file.
                    viewModelScope.launch(Dispatchers.IO) {
                        val zip = runCatching { logExportController.export().file }.getOrNull()
                        onAction(NetworkLogZipReceived(zip))
                    }
                }
            }
            is NetworkLogZipReceived -> {
                // Example: a null zip clears the building flag and shows the error dialog with no
                // event sent; a file clears the flag, keeps the dialog hidden and sends SendLogs
                // for the screen to share.
                val file = action.networkLogZip
                internalState.update {
                    it.copy(isBuildingReportZip = false, showSendLogsErrorDialog = file == null)
                }
                if (file != null) {
                    eventChannel.trySend(SendLogs(file))
                }
            }
            SendLogsErrorDismissed -> internalState.update { it.copy(showSendLogsErrorDialog = false) }
        }
    }

    /**
     * Example: signed out gives the rows [PreferencesSection, HelpAndPoliciesSection] and
     * SignedOutState; signed in with a reminder gives the reminder banner, SignedInSection,
     * PreferencesSection and HelpAndPoliciesSection, with the first name in the banner.
     */
    private fun SettingsState.toAccountState(): AccountState {
        val signedIn = profileResult
        val rows = buildList<Any> {
            if (signedIn != null) {
                // The banner is shown only when signed in and a reminder is set; its date is the
                // reminder timestamp in medium style, in the device's default locale and time
                // zone.
                haircutReminder?.let {
                    add(
                        AccountHaircutReminderBannerState(
                            DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(it.timestampMs))
                        )
                    )
                }
                add(SignedInSection.INSTANCE)
            }
            add(PreferencesSection.INSTANCE)
            add(HelpAndPoliciesSection(isBuildingReportZip))
        }
        return AccountState(
            currentAccountListData = rows,
            profileBannerState = if (signedIn != null) SignedIn(signedIn.firstName) else SignedOutState.INSTANCE,
            showSendLogsErrorDialog = showSendLogsErrorDialog,
            showSignOutConfirmationDialog = showSignOutConfirmationDialog,
        )
    }

    companion object {
        @JvmField
        val `$$delegatedProperties`: Array<KProperty<*>> = arrayOf(SettingsViewModel::state)
    }
}
