/*
 * Runs an account details screen. An internal state holding the open dialog, a loading flag, the
 * sign-in provider and the profile is mapped to a view state and emitted to the shared flow on
 * every change. Profile updates from the contract are sent back through the action channel, so
 * handleAction applies them like user input. Actions emit navigation or edit events, open and
 * close dialogs, or start account deletion, whose result re-enters handleAction to clear loading
 * and then either show a failure dialog or emit deletion and back-navigation events.
 */
package app.signin2

import app.analytics.firebase.AnalyticsService
import app.analytics.source.FragmentScreen
import app.auth.service.AuthenticationService
import featureflags.FeatureFlagManager
import app.home.model.DeleteAccountResult
import kotlinx.coroutines.flow.MutableStateFlow
import app.result.FailureResult
import app.result.Success
import app.session.SessionStore
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.store.ActionChannel
import app.store.EventChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

public class SignInViewModel(
    scope: CoroutineScope,
    actionChannel: ActionChannel,
    sharedStateFlows: MutableStateFlow<Any?>,
    eventChannel: EventChannel,
    savedStateHandle: TaggedHolder,
    featureFlags: FeatureFlagManager,
    private val signInContract: ProfileContract,
    private val authService: AuthenticationService,
    private val analyticsService: AnalyticsService,
    private val sessionStore: SessionStore,
) : StateHolderBase(
    scope,
    actionChannel,
    sharedStateFlows,
    eventChannel,
    savedStateHandle,
    featureFlags,
) {
    /**
     * Starts with no dialog and no loading, taking the provider and a snapshot of the profile at
     * construction time.
     */
    private val mutableInternalState by stateIn<_, AccountInternalState>(
        savedStateHandle,
        AccountInternalState(
            dialog = null,
            isLoading = false,
            signInMethod = authService.provider,
            profile = signInContract.currentProfile(),
        ),
    )

    init {
        signInContract.profileFlow()
            .map { AccountAction.ProfileReceived(it) }
            .onEach(actionChannel::send)
            .launchIn(scope)

        mutableInternalState
            .map { it.toAccountState() }
            .onEach { sharedStateFlows.emit(it) }
            .launchIn(scope)
    }

    override fun handleAction(action: Any) {

        // Any action that is not an AccountAction makes this cast throw.
        action as AccountAction
        when (action) {
            // Reads the address from the contract's current profile rather than from internal
            // state; a null profile sends a null address.
            AccountAction.AddressClicked ->
                emitEvent(AccountEvent.NavigateToAddress(signInContract.currentProfile()?.address))
            AccountAction.BackClicked -> emitEvent(AccountEvent.NavigateBack)
            AccountAction.DeleteAccountClicked -> mutableInternalState.update {
                it.copy(dialog = AccountDialog.DeleteAccountConfirmation)
            }
            AccountAction.DeleteAccountConfirmed -> {
                // Closes the confirmation and shows loading before the request starts.
                mutableInternalState.update { it.copy(dialog = null, isLoading = true) }
                // The deletion result comes back as an action.
                launchInScope {
                    // Called directly from the coroutine rather than sent through the action
                    // channel.
                    handleAction(AccountAction.DeleteAccountResultReceived(sessionStore.deleteAccount()))
                }
            }
            AccountAction.DeleteAccountCancelled -> mutableInternalState.update { it.copy(dialog = null) }
            AccountAction.DialogDismissed -> mutableInternalState.update { it.copy(dialog = null) }
            is AccountAction.NameClicked -> if (action.isEditable) {
                // An editable field opens its editor with the current value, while a non-editable
                // one shows an explanatory dialog instead; email and phone number follow the same
                // pattern.
                emitEvent(AccountEvent.EditName(action.value))
            } else {
                mutableInternalState.update { it.copy(dialog = AccountDialog.NameNotEditable) }
            }
            is AccountAction.EmailClicked -> if (action.isEditable) {
                emitEvent(AccountEvent.EditEmail(action.value))
            } else {
                mutableInternalState.update { it.copy(dialog = AccountDialog.EmailNotEditable) }
            }
            is AccountAction.PhoneNumberClicked -> if (action.isEditable) {
                emitEvent(AccountEvent.EditPhoneNumber(action.value))
            } else {
                mutableInternalState.update { it.copy(dialog = AccountDialog.PhoneNumberNotEditable) }
            }
            is AccountAction.DeleteAccountResultReceived -> when (val result = action.result) {
                is FailureResult -> mutableInternalState.update {
                    // Loading is cleared on every outcome of the deletion.
                    it.copy(dialog = AccountDialog.DeleteAccountFailed, isLoading = false)
                }
                is Success -> if ((result.value as DeleteAccountResult).isValid) {
                    // Reached only when the call succeeded and its result is valid. A Success
                    // carrying another value type makes the cast above throw, and an invalid
                    // result gets the same failure dialog as a FailureResult.
                    mutableInternalState.update { it.copy(isLoading = false) }
                    // Deletion is announced before navigating back.
                    emitEvent(AccountEvent.AccountDeleted)
                    emitEvent(AccountEvent.NavigateBack)
                } else {
                    mutableInternalState.update {
                        it.copy(dialog = AccountDialog.DeleteAccountFailed, isLoading = false)
                    }
                }
            }
            is AccountAction.ProfileReceived -> mutableInternalState.value =
                mutableInternalState.value.copy(profile = action.profile)
            // Logs a screen view each time this action arrives.
            AccountAction.ScreenViewed -> analyticsService.logScreenView(FragmentScreen.PERSONAL_INFO)
            is AccountAction.LinkClicked -> emitEvent(AccountEvent.OpenLink(action.link))
            // Cancel, dismiss and OK all just close whatever dialog is open.
            AccountAction.OkClicked -> mutableInternalState.update { it.copy(dialog = null) }
        }
    }
}
