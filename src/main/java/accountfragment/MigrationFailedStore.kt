/*
 * Builds and runs the failed-migration sheet's state holder. The view model's actor calls
 * coroutineScope with its scope, channels and state flow, and gets back a
 * MigrationFailedStateHolder wired to the feature flags and data layer from the AppComponent. The
 * holder keeps its MigrationFailedState in that shared MutableStateFlow. Each action either
 * rewrites the state or emits MigrationFailedCloseClicked as an event for the screen. The browser
 * sign-in runs in the screen, between the launchSignIn flag and the SignInResultReceived action.
 */
package accountfragment

import app.auth.result.AuthCancelled
import app.auth.result.AuthFailed
import app.auth.result.AuthenticatedState
import app.data.DataLayer
import app.di.AppComponent
import app.result.doOnFailure
import app.result.doOnSuccess
import app.signin2.MigrationFailedState
import app.signin2.SignInResultReceived
import app.store.ActionChannel
import app.store.EventChannel
import app.store.StateCollectorOwner
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText
import dialogstate.MigrationFailedAlertDialogState
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.MigrationFailedCloseClicked
import state.MigrationFailedDialogConfirmed
import state.MigrationFailedDialogDismissed
import state.MigrationFailedPrimaryClicked
import state.MigrationFailedSecondaryClicked
import state.MigrationFailedSignInLaunched

/** Makes the failed-migration sheet's store once the view model's actor runs. */
class MigrationFailedStore(private val component: AppComponent) : StateCollectorOwner {
    /**
     * The flow arrives untyped, and the cast lets the holder write its own state into it; the
     * services are fetched from their providers each time a holder is made.
     */
    @Suppress("UNCHECKED_CAST")
    override fun coroutineScope(
        scope: CoroutineScope,
        actionChannel: ActionChannel,
        mutableStateFlow: MutableStateFlow<*>,
        eventChannel: EventChannel,
        savedStateMap: TaggedHolder,
    ): StateHolderBase = MigrationFailedStateHolder(
        scope, actionChannel, mutableStateFlow as MutableStateFlow<Any?>, eventChannel, savedStateMap,
        component.featureFlagManager.get() as FeatureFlagManager,
        component.dataLayer.get() as DataLayer,
    )

    companion object {
        // Nothing requested, no dialog and not loading; the state getter also returns this while
        // the flow holds no MigrationFailedState.
        val INITIAL = MigrationFailedState(launchSignIn = false, dialogState = null, isLoading = false)
    }
}

/**
 * The failed-migration sheet: Sign In asks the screen for a browser sign-in (the state's
 * launchSignIn, cleared once the screen starts it), whose result completes the sign-in and closes
 * the sheet, or shows the failure; continuing signed out or closing closes it.
 */
class MigrationFailedStateHolder(
    private val coroutineScope: CoroutineScope,
    actionChannel: ActionChannel,
    private val stateFlow: MutableStateFlow<Any?>,
    eventChannel: EventChannel,
    savedStateMap: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    private val dataLayer: DataLayer,
) : StateHolderBase(coroutineScope, actionChannel, stateFlow, eventChannel, savedStateMap, featureFlagManager) {
    private var state: MigrationFailedState
        get() = stateFlow.value as? MigrationFailedState ?: MigrationFailedStore.INITIAL
        set(value) { stateFlow.value = value }

    /**
     * A getter, so each use builds a new dialog state with the sign-in failure title and message.
     */
    private val failure get() = MigrationFailedAlertDialogState(ResText(R.string.sign_in_failure_title), ResText(R.string.sign_in_failure_message))

    override fun handleAction(action: Any) {
        when (action) {
            // Clearing dialogState means a retry from the failure dialog starts with the old error
            // hidden.
            MigrationFailedPrimaryClicked -> state = state.copy(launchSignIn = true, dialogState = null)
            // The screen runs the browser sign-in (MigrationFailedContinuation) and sends its result back.
            MigrationFailedSignInLaunched -> state = state.copy(launchSignIn = false, isLoading = true)
            is SignInResultReceived -> when (val result = action.authenticationResult) {
                is AuthenticatedState -> coroutineScope.launch {
                    // Runs in the store's scope because completeSignIn suspends. On success the
                    // close event is sent and isLoading stays true. On failure loading stops and
                    // the failure dialog opens.
                    dataLayer.completeSignIn(action.signInMethod)
                        .doOnSuccess { emitEvent(MigrationFailedCloseClicked) }
                        .doOnFailure { state = state.copy(isLoading = false, dialogState = failure) }
                }
                // A cancelled sign-in only stops loading and shows no error; a failed one also
                // opens the failure dialog.
                AuthCancelled -> state = state.copy(isLoading = false)
                is AuthFailed -> state = state.copy(isLoading = false, dialogState = failure)
            }
            // Both the secondary button and the close action end in the same close event; the
            // holder sends it and leaves the closing to the screen.
            MigrationFailedSecondaryClicked, MigrationFailedCloseClicked -> emitEvent(MigrationFailedCloseClicked)
            is MigrationFailedDialogConfirmed, MigrationFailedDialogDismissed -> state = state.copy(dialogState = null)
        }
    }
}
