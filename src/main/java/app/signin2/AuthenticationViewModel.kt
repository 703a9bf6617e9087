/*
 * Drives an authentication screen. handleAction takes each Action, updates the flags in
 * mutableInternalState, and starts profile loads through navigator. The collector started in init
 * maps every internal state through salonRepository.map and emits the result on stateFlow, so
 * handlers only write mutableInternalState.value and never touch stateFlow. Two paths start a
 * profile load: a completed authenticated result and SignInCompleted. Each launches
 * navigator.loadProfile() and feeds its Outcome back into handleAction as
 * AuthenticationFailedReceived, which ends loading and passes Close to emitEvent on success.
 */
package app.signin2

import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker as AnalyticsServiceImpl
import app.analytics.source.FragmentScreen as AnalyticsScreen
import app.auth.result.AuthCancelled
import app.auth.result.AuthFailed
import app.auth.result.AuthResult
import app.auth.result.AuthenticatedState
import app.core.result.Outcome
import app.data.DataLayer
import app.result.doOnFailure as onFailure
import app.result.doOnSuccess as onSuccess
import logging.AppLogger as Logger
import app.repository.SalonRepository
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.core.model.signin.SignInStatus
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

public class AuthenticationViewModel(
    scope: CoroutineScope,
    actionChannel: Yc.y_2<Action>,
    stateFlow: Zc.j0_2<AuthenticationUiState>,
    eventChannel: Yc.k<Event>,
    taggedHolder: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    public val analyticsTracker: AnalyticsService,
    public val navigator: DataLayer,
    salonRepository: SalonRepository,
) : StateHolderBase(
    scope = scope,
    actionChannel = actionChannel,
    mutableStateFlow = stateFlow,
    eventChannel = eventChannel,
    savedStateMap = taggedHolder,
    featureFlagManager = featureFlagManager
) {
    /**
     * Starts with every flag false. Handlers replace the whole value through copy, so each change
     * reaches the collector in init as one new snapshot.
     */
    public val mutableInternalState: MutableStateFlow<AuthenticationInternalState> by taggedHolder.stateIn(
        AuthenticationInternalState(
            isLoading = false,
            isSigningUp = false,
            isAuthenticationFailed = false,
            isCompleteSignInFailed = false
        )
    )

    init {
        mutableInternalState
            .map { internalState -> salonRepository.map(internalState) }
            .onEach { state -> stateFlow.emit(state) }
            .launchIn(scope)
    }

    override fun handleAction(action: Any) {

        // Any argument that is not an Action makes this cast throw ClassCastException before the
        // when runs.
        action as Action
        when (action) {
            AuthenticationStarted -> emitEvent(Close)
            AuthenticationCancelled -> emitEvent(Close)
            // A new attempt clears both failure flags so an earlier failure stops showing. The
            // loading and sign-up flags keep their values.
            SignInStarted -> mutableInternalState.value = mutableInternalState.value.copy(
                isAuthenticationFailed = false,
                isCompleteSignInFailed = false
            )

            SignInFinished -> mutableInternalState.value = mutableInternalState.value.copy(
                isSigningUp = true,
                isAuthenticationFailed = false
            )

            SignInCompleted -> {
                mutableInternalState.value = mutableInternalState.value.copy(
                    isLoading = true,
                    isCompleteSignInFailed = false
                )
                // The profile load runs in a launched coroutine. Its Outcome re-enters
                // handleAction, where the AuthenticationFailedReceived branch turns loading off
                // again.
                launchInScope {
                    handleAction(AuthenticationFailedReceived(navigator.loadProfile()))
                }
            }

            SignUpStarted -> mutableInternalState.value = mutableInternalState.value.copy(
                isLoading = false,
                isSigningUp = true
            )

            is SignInResultReceived -> when (val result = action.authenticationResult) {
                is AuthenticatedState -> {
                    val authenticationState = result.authenticationState
                    mutableInternalState.value = mutableInternalState.value.copy(
                        isLoading = authenticationState.isCompleted
                    )
                    // isLoading mirrors isCompleted. A completed state shows loading and loads the
                    // profile. An incomplete one leaves loading off and hands the email, names and
                    // phone number to a ProfileIncomplete event instead.
                    if (authenticationState.isCompleted) {
                        launchInScope {
                            handleAction(AuthenticationFailedReceived(navigator.loadProfile()))
                        }
                    } else {
                        emitEvent(
                            ProfileIncomplete(
                                SignInStatus.ProfileIncomplete(
                                    authenticationState.email,
                                    authenticationState.firstName,
                                    authenticationState.lastName,
                                    authenticationState.phoneNumber
                                )
                            )
                        )
                    }
                }

                is AuthFailed -> {
                    // A failed authentication ends sign-up, raises the failure flag and logs the
                    // throwable. Loading is not changed here.
                    mutableInternalState.value = mutableInternalState.value.copy(
                        isSigningUp = false,
                        isAuthenticationFailed = true
                    )
                    Logger.error(result.throwable, "Auth0 sign in failed.")
                }

                // Cancelling only ends sign-up; both failure flags keep their values.
                AuthCancelled -> {
                    mutableInternalState.value = mutableInternalState.value.copy(isSigningUp = false)
                }
            }

            // analyticsTracker must be an AnalyticsServiceImpl here or the cast throws. The event
            // is logged before the screen view.
            AnalyticsEventSent -> (analyticsTracker as AnalyticsServiceImpl).apply {
                logEvent("viewed_authentication_failed")
                logScreenView(AnalyticsScreen.AUTHENTICATION_FAILED)
            }

            is AuthenticationFailedReceived -> {
                // Loading and sign-up end whatever the outcome. isCompleteSignInFailed is true
                // only for Outcome.Failure, so a success also clears an earlier failure.
                mutableInternalState.value = mutableInternalState.value.copy(
                    isLoading = false,
                    isSigningUp = false,
                    isCompleteSignInFailed = action.result is Outcome.Failure
                )
                val result = action.result
                result.onSuccess { emitEvent(Close) }
                // A failure needs nothing beyond the flag set above; only a success passes Close
                // to emitEvent.
                result.onFailure { }
            }
        }
    }
}
