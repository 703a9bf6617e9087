/*
 * Runs the sign-in and sign-up flow. handleAction takes each SignInAction, rewrites an immutable
 * SignInInternalState snapshot in mutableInternalState, and launches navigator calls. Their
 * results come back through handleAction as internal actions such as UserLoaded, ProfileLoaded,
 * LinkableAccountResultReceived and ProviderResultReceived. The collector started in init maps
 * every snapshot through configRepository.map and emits it on stateFlow. Alerts form a list that
 * handlers append to and filter by type, so dismissing one dialog keeps the others. A loaded
 * profile goes to handleSignInSuccess, which either finishes by signUpFeature or, while the cancel
 * dialog is open, keeps the profile until CancelSignInDismissed.
 */
package app.signin2

import app.analytics.firebase.AnalyticsService
import app.analytics.firebase.FirebaseAnalyticsTracker as AnalyticsServiceImpl
import app.analytics.source.FragmentScreen as AnalyticsScreen
import app.auth.provider.ProviderSignInResult
import app.auth.result.AuthCancelled
import app.auth.result.AuthFailed
import app.auth.result.AuthResult
import app.auth.result.AuthenticatedState
import app.auth.service.AuthenticationService
import app.auth.state.AccountLinking
import app.auth.state.Failed as AuthenticationFailed
import app.auth.state.UserAuthenticated
import app.auth.service.SignInRepository as AuthenticationServiceImpl
import auth.token.AuthenticationState
import app.data.DataLayer
import app.analytics.params.wrap as analyticsValueOf
import app.result.doOnFailure as onFailure
import app.result.doOnSuccess as onSuccess
import app.home.model.ProfileResult
import logging.AppLogger as Logger
import app.messagebanner.ClickableAnnotation
import auth.AuthRepository
import app.signup.feature.AccountFeature
import app.signup.feature.FavoriteFeature
import app.signup.feature.HaircutReminderFeature
import app.store.StateHolderBase
import app.support2.TaggedHolder
import com.obrolio.android.core.model.home.SignUpFeature
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.core.model.signin.SignInType
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import state.SignInState as SignInState2

internal class SignInViewModel2(
    scope: CoroutineScope,
    actionChannel: Yc.y_2<SignInAction>,
    stateFlow: Zc.j0_2<SignInState2>,
    eventChannel: Yc.k<SignInEvent>,
    taggedHolder: TaggedHolder,
    val analyticsTracker: AnalyticsService,
    val authRepository: AuthenticationService,
    featureFlagManager: FeatureFlagManager,
    val navigator: DataLayer,
    signInType: SignInType,
    val configRepository: AuthRepository,
    val signUpFeature: SignUpFeature,
) : StateHolderBase(
    scope = scope,
    actionChannel = actionChannel,
    mutableStateFlow = stateFlow,
    eventChannel = eventChannel,
    savedStateMap = taggedHolder,
    featureFlagManager = featureFlagManager
) {
    /**
     * Starts with no alerts, no profile, no method, linking and loading off, and the signInType
     * passed to the constructor.
     */
    val mutableInternalState: MutableStateFlow<SignInInternalState> by taggedHolder.stateIn(
        SignInInternalState(
            alerts = emptyList(),
            profile = null,
            isLinkingAccount = false,
            isLoading = false,
            signInMethod = null,
            signInType = signInType
        )
    )

    /**
     * Holds the type shown before a "Sign In Screen" or "Sign Up Screen" annotation switched
     * screens; BackPressed restores it once and sets it back to null. Only one step is remembered.
     * For example, on SIGN_UP, tapping "Sign In Screen" stores SIGN_UP and shows SIGN_IN. Back
     * then returns to SIGN_UP and leaves this field null.
     */
    private var pendingSignInType: SignInType? = null

    init {
        // Every new snapshot is mapped through configRepository.map and emitted on stateFlow for
        // as long as scope runs.
        mutableInternalState
            .map { internalState -> configRepository.map(internalState) }
            .onEach { state -> stateFlow.emit(state) }
            .launchIn(scope)
    }

    override fun handleAction(action: Any) {

        // A value that is not a SignInAction makes this cast throw before any branch runs.
        action as SignInAction
        when (action) {
            is AnnotatedClickableTextClicked -> {
                // The tapped annotation is compared with each ClickableAnnotation built below. One
                // that matches none of them falls through with no effect, because this when has no
                // else.
                when (action.clickableAnnotatedString) {
                    ClickableAnnotation("feature", "Privacy Notice Link") -> {
                        emitEvent(SignInEvent.PrivacyNotice)
                    }

                    ClickableAnnotation("feature", "Privacy Settings Screen") -> {
                        // Whether the current signInType is contextual is passed along with the
                        // privacy-settings event.
                        emitEvent(SignInEvent.ShowPrivacySettings(mutableInternalState.value.signInType.isContextual))
                    }

                    ClickableAnnotation("feature", "Sign In Screen") -> {
                        // The type shown now is saved before it changes, so BackPressed can return
                        // to it.
                        pendingSignInType = mutableInternalState.value.signInType
                        // The contextual kind is kept. If the current type's isContextual is true,
                        // the type becomes CONTEXTUAL_SIGN_IN, otherwise SIGN_IN.
                        mutableInternalState.value = mutableInternalState.value.copy(
                            signInType = if (mutableInternalState.value.signInType.isContextual)
                                SignInType.CONTEXTUAL_SIGN_IN
                            else SignInType.SIGN_IN
                        )
                    }

                    ClickableAnnotation("feature", "Sign Up Screen") -> {
                        pendingSignInType = mutableInternalState.value.signInType
                        // The same rule applies to sign-up: CONTEXTUAL_SIGN_UP when the current
                        // type is contextual, otherwise SIGN_UP.
                        mutableInternalState.value = mutableInternalState.value.copy(
                            signInType = if (mutableInternalState.value.signInType.isContextual)
                                SignInType.CONTEXTUAL_SIGN_UP
                            else SignInType.SIGN_UP
                        )
                    }

                    ClickableAnnotation("feature", "Terms of Use Link") -> {
                        emitEvent(SignInEvent.TermsOfUse)
                    }
                }
            }

            is ContinueButtonClicked -> {
                // Continuing drops any authentication-failure dialog and records the chosen
                // method. Other alerts stay.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.AuthenticationFailedDialog
                    },
                    signInMethod = action.signInMethod
                )
            }

            is AuthenticationFailedDialogConfirmed -> {
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.AuthenticationFailedDialog
                    }
                )
            }

            SignInCancelEvent -> {
                emitEvent(SignInEvent.Dismiss)
            }

            is CompleteSignInFailureDialogConfirmed -> {
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.CompleteSignInFailureDialog
                    }
                )
            }

            is CompleteSignInRetryClicked -> {
                // A retry removes the failure dialog, shows loading and records the method, then
                // repeats completeSignIn for that method.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.CompleteSignInFailureDialog
                    },
                    isLoading = true,
                    signInMethod = action.signInMethod
                )
                launchInScope {
                    // The completeSignIn result returns as UserLoaded, which either finishes
                    // through handleSignInSuccess or falls back to ProfileLoaded.
                    handleAction(UserLoaded(navigator.completeSignIn(action.signInMethod)))
                }
            }

            is SignInMethodSelected -> {
                // initiated_sign_up is logged only when the current type is a sign-up. Both the
                // origin and source parameters carry accountSource.value.
                if (mutableInternalState.value.signInType.isSigningUp) {
                    val accountSource = signUpFeature.accountSource
                    (analyticsTracker as AnalyticsServiceImpl).logEvent(
                        "initiated_sign_up",
                        mapOf(
                            "origin" to analyticsValueOf(accountSource.value),
                            "source" to analyticsValueOf(accountSource.value)
                        )
                    )
                }
                // The method is recorded whether or not anything was logged above.
                mutableInternalState.value = mutableInternalState.value.copy(signInMethod = action.signInMethod)
            }

            // authRepository must be an AuthenticationServiceImpl for this cast. The session is
            // signed out before the dismiss event.
            CancelSignInConfirmed -> {
                (authRepository as AuthenticationServiceImpl).signOut()
                emitEvent(SignInEvent.Dismiss)
            }

            // The cancel dialog is removed first, so the handleSignInSuccess call below no longer
            // sees it and finishes the flow.
            CancelSignInDismissed -> {
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.CancelSignInDialog
                    }
                )
                // Continue with a profile that arrived while the cancel dialog was shown
                val profile = mutableInternalState.value.profile
                // handleSignInSuccess sets profile back to null at its start, so a stored profile
                // is replayed only once.
                if (profile != null) {
                    handleSignInSuccess(profile)
                }
            }

            // Declining to complete the profile signs out and removes only the profile-incomplete
            // dialog.
            ProfileIncompleteDialogDismissed -> {
                (authRepository as AuthenticationServiceImpl).signOut()
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.ProfileIncompleteDialog
                    }
                )
            }

            ProfileIncompleteDialogConfirmed -> {
                // The data is read from the first ProfileIncompleteDialog before the dialog is
                // removed. If there is none, the value is null and nothing is launched.
                val profileIncomplete = mutableInternalState.value.alerts
                    .filterIsInstance<SignInAlert.ProfileIncompleteDialog>()
                    .firstOrNull()
                    ?.profileIncomplete
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.ProfileIncompleteDialog
                    }
                )
                if (profileIncomplete != null) {
                    launchInScope {
                        // The completeProfile result returns as UserLoaded.
                        handleAction(UserLoaded(navigator.completeProfile(profileIncomplete)))
                    }
                }
            }

            is LinkAccountClicked -> {
                (analyticsTracker as AnalyticsServiceImpl).logEvent("initiated_link_account")
                // Starting a link removes the existing-account, link-account and linkable-account
                // dialogs, turns linking on and records the method.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.ExistingAccountDialog || alert is SignInAlert.LinkAccountDialog ||
                            alert is LinkableAccountDialog
                    },
                    isLinkingAccount = true,
                    signInMethod = action.signInMethod
                )
            }

            ExistingAccountDialogDismissed -> {
                // Dismissing the existing-account dialog removes it and then signs out.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.ExistingAccountDialog
                    }
                )
                (authRepository as AuthenticationServiceImpl).signOut()
            }

            LinkAccountDialogDismissed -> {
                // Dismissing a link offer removes both kinds of link dialog, turns linking off and
                // signs out.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert ->
                        alert is SignInAlert.LinkAccountDialog || alert is LinkableAccountDialog
                    },
                    isLinkingAccount = false
                )
                (authRepository as AuthenticationServiceImpl).signOut()
            }

            is ProviderSignInClicked -> {
                // The provider's sign-in runs at the browser page with its connection, as the
                // e-mail method's does; its result comes back as SignInResultReceived.
                mutableInternalState.value = mutableInternalState.value.copy(signInMethod = action.signInMethod)
            }

            is SignInResultReceived -> {
                // The three outcomes are handled separately: an authenticated state continues in
                // handleSignInResult, a cancel only clears the method, and a failure shows the
                // failure dialog.
                when (val result = action.authenticationResult) {
                    is AuthenticatedState -> {
                        handleSignInResult(result.authenticationState, action.signInMethod)
                    }

                    // A cancel only clears the method; isLoading and the alerts keep their values.
                    AuthCancelled -> {
                        mutableInternalState.value = mutableInternalState.value.copy(signInMethod = null)
                    }

                    is AuthFailed -> {
                        // The failure dialog is appended with the method that failed, so a later
                        // ContinueButtonClicked or AuthenticationFailedDialogConfirmed can remove
                        // it. The method itself is cleared.
                        mutableInternalState.value = mutableInternalState.value.copy(
                            alerts = mutableInternalState.value.alerts +
                                SignInAlert.AuthenticationFailedDialog(action.signInMethod),
                            signInMethod = null
                        )
                        Logger.error(result.throwable, "Auth0 sign in failed.")
                    }
                }
            }

            is SignInScreenViewed -> {
                // viewed_sign_up is logged only for sign-up types. Unlike initiated_sign_up, it
                // carries signUpSource.value in both parameters.
                if (action.signInType.isSigningUp) {
                    val signUpSource = signUpFeature.signUpSource
                    (analyticsTracker as AnalyticsServiceImpl).logEvent(
                        "viewed_sign_up",
                        mapOf(
                            "origin" to analyticsValueOf(signUpSource.value),
                            "source" to analyticsValueOf(signUpSource.value)
                        )
                    )
                }
                // This when has no else, so its four branches must cover every SignInType; each
                // type maps to the screen of the same name.
                val screen = when (action.signInType) {
                    SignInType.CONTEXTUAL_SIGN_IN -> AnalyticsScreen.CONTEXTUAL_SIGN_IN
                    SignInType.CONTEXTUAL_SIGN_UP -> AnalyticsScreen.CONTEXTUAL_SIGN_UP
                    SignInType.SIGN_IN -> AnalyticsScreen.SIGN_IN
                    SignInType.SIGN_UP -> AnalyticsScreen.SIGN_UP
                }
                (analyticsTracker as AnalyticsServiceImpl).logScreenView(screen)
            }

            // Order matters here. A saved previous type is restored first. Otherwise, while
            // loading, a cancel confirmation is added. Only when neither applies is the dismiss
            // event sent.
            BackPressed -> {
                // Return to the sign in type that was shown before switching screens, else ask before cancelling
                val pendingSignInType = pendingSignInType
                if (pendingSignInType != null) {
                    this.pendingSignInType = null
                    mutableInternalState.value = mutableInternalState.value.copy(signInType = pendingSignInType)
                } else if (mutableInternalState.value.isLoading) {
                    mutableInternalState.value = mutableInternalState.value.copy(
                        alerts = mutableInternalState.value.alerts + SignInAlert.CancelSignInDialog
                    )
                } else {
                    emitEvent(SignInEvent.Dismiss)
                }
            }

            is LinkableAccountResultReceived -> {
                // Loading and the method end; the result's callbacks offer the link, show the
                // failure, or ask for the complete-profile form (ShowCompleteProfile).
                mutableInternalState.value = mutableInternalState.value.copy(isLoading = false, signInMethod = null)
                // The ref starts as the snapshot just written and is handed to both callback
                // objects. Whatever its element holds after onSuccess and onFailure run is
                // published in one assignment; if neither replaces it, the state stays as set
                // above.
                val newInternalState = Ref.ObjectRef<SignInInternalState>()
                newInternalState.element = mutableInternalState.value
                action.result.onSuccess(InternalStateUpdateAction(this, newInternalState, action))
                action.result.onFailure(InternalStateUpdateAction(newInternalState, this, action))
                mutableInternalState.value = newInternalState.element
            }

            is LinkableAccountRetryClicked -> {
                // A retry removes the failure dialog, shows loading and asks again with the same
                // status.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert -> alert is LinkableAccountFailureDialog },
                    isLoading = true
                )
                checkLinkableAccount(action.signInStatus)
            }

            is CompleteProfileRequested -> {
                // Only the failure dialog is removed; isLoading keeps its value until the
                // completeProfile result arrives.
                mutableInternalState.value = mutableInternalState.value.copy(
                    alerts = mutableInternalState.value.alerts.filterNot { alert -> alert is LinkableAccountFailureDialog }
                )
                launchInScope {
                    // The completeProfile result returns as UserLoaded.
                    handleAction(UserLoaded(navigator.completeProfile(action.signInStatus)))
                }
            }

            is SignInLinkResultFlowReceived -> {
                // The link's sign-in reports each step: linking shows loading, and its end goes on
                // as a provider sign-in's does; a failed sign-in or link shows the failure dialog.
                launchInScope {
                    // Collection runs inside the launched coroutine and handles each emitted step
                    // in order until the flow ends.
                    action.resultFlow.collect { result ->
                        if (result is AuthenticationFailed) {
                            // A failed step resets linking, loading and the method and appends the
                            // failure dialog. It does not go through ProviderResultReceived.
                            mutableInternalState.value = mutableInternalState.value.copy(
                                alerts = mutableInternalState.value.alerts +
                                    SignInAlert.AuthenticationFailedDialog(action.signInMethod),
                                isLinkingAccount = false,
                                isLoading = false,
                                signInMethod = null
                            )
                            Logger.error(result.throwable, "Account link failed.")
                        } else {
                            // AccountLinking maps to Loading and UserAuthenticated to Success with
                            // its state. Any other step is treated as Cancelled.
                            val providerResult = when (result) {
                                AccountLinking -> ProviderSignInResult.Loading
                                is UserAuthenticated -> ProviderSignInResult.Success(result.authenticationState)
                                else -> ProviderSignInResult.Cancelled
                            }
                            handleAction(ProviderResultReceived(providerResult, action.signInMethod))
                        }
                    }
                }
            }

            is SignInInternalAction -> when (action) {
                is UserLoaded -> {
                    val result = action.result
                    // A loaded profile goes to handleSignInSuccess. A failure is passed on
                    // unchanged as ProfileLoaded, whose onFailure branch appends the
                    // complete-sign-in failure dialog.
                    result.onSuccess { profile -> handleSignInSuccess(profile) }
                    result.onFailure { handleAction(ProfileLoaded(action.result)) }
                }

                is ProfileLoaded -> {
                    // Both callbacks update the same snapshot, which is published once afterwards
                    var state = mutableInternalState.value
                    val result = action.result
                    result.onFailure {
                        // For example, a failed result adds CompleteSignInFailureDialog here, and
                        // the assignment below then publishes it with loading off and no method.
                        state = state.copy(alerts = state.alerts + SignInAlert.CompleteSignInFailureDialog)
                    }
                    // On success the profile is stored in the snapshot; handleSignInSuccess is not
                    // called from here.
                    result.onSuccess { profile -> state = state.copy(profile = profile) }
                    mutableInternalState.value = state.copy(isLoading = false, signInMethod = null)
                }

                is ProviderResultReceived -> {
                    val result = action.result
                    val signInMethod = action.signInMethod
                    when (result) {
                        is ProviderSignInResult.AccountExists -> {
                            // An existing account offers the link dialog for this method and ends
                            // loading.
                            mutableInternalState.value = mutableInternalState.value.copy(
                                alerts = mutableInternalState.value.alerts +
                                    SignInAlert.LinkAccountDialog(signInMethod),
                                isLoading = false,
                                signInMethod = null
                            )
                        }

                        ProviderSignInResult.Loading -> {
                            // Only loading turns on; the alerts and the method stay as they are.
                            mutableInternalState.value = mutableInternalState.value.copy(isLoading = true)
                        }

                        is ProviderSignInResult.Success -> {
                            // A successful provider sign-in continues exactly as an authenticated
                            // SignInResultReceived does.
                            handleSignInResult(result.authenticationState, signInMethod)
                        }

                        is ProviderSignInResult.Cancelled -> {
                            // A cancelled provider step resets linking, loading and the method,
                            // but keeps the alerts.
                            mutableInternalState.value = mutableInternalState.value.copy(
                                isLinkingAccount = false,
                                isLoading = false,
                                signInMethod = null
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Completed authentication moves on to completeSignIn. Otherwise an older account is looked
     * for; without one the user is asked to complete the profile, prefilled with the email, names
     * and phone number already known.
     */
    fun handleSignInResult(
        authenticationState: AuthenticationState,
        signInMethod: SignInMethod
    ) {
        // Loading shows at once; the linkable-account answer clears it again.
        mutableInternalState.value = mutableInternalState.value.copy(isLoading = true)
        // A completed state goes straight to completeSignIn. An incomplete one builds a
        // ProfileIncomplete status from the authentication state and checks for a linkable
        // account.
        if (authenticationState.isCompleted) {
            launchInScope {
                handleAction(UserLoaded(navigator.completeSignIn(signInMethod)))
            }
        } else {
            checkLinkableAccount(
                SignInStatus.ProfileIncomplete(
                    authenticationState.email,
                    authenticationState.firstName,
                    authenticationState.lastName,
                    authenticationState.phoneNumber
                )
            )
        }
    }

    /**
     * Asks whether an older account can be linked to the incomplete one (cmp2 linkable-account);
     * the answer returns as LinkableAccountResultReceived.
     */
    private fun checkLinkableAccount(signInStatus: SignInStatus.ProfileIncomplete) {
        // The fetchCurrentUser result is paired with the same status, so the retry and
        // complete-profile actions can reuse it.
        launchInScope {
            handleAction(LinkableAccountResultReceived(navigator.fetchCurrentUser(), signInStatus))
        }
    }

    /**
     * Finishes a sign-in with a loaded profile. A profile is ready when emailAddress is non-null
     * and not blank. Otherwise it is sent to updateProfile, and that result returns as
     * ProfileLoaded.
     */
    fun handleSignInSuccess(profile: ProfileResult) {
        // profile is cleared first, so a profile kept for CancelSignInDismissed is used once.
        mutableInternalState.value = mutableInternalState.value.copy(profile = null)
        // Both null and blank addresses take the update branch. For example, an emailAddress of "
        // " calls updateProfile instead of logging a sign-in.
        if (profile.emailAddress?.isNotBlank() == true) {
            (analyticsTracker as AnalyticsServiceImpl).logSignedIn(signUpFeature.accountSource)
            // While the cancel confirmation is showing, the flow does not finish. The profile is
            // kept in the state, and CancelSignInDismissed replays it.
            if (!mutableInternalState.value.alerts.contains(SignInAlert.CancelSignInDialog)) {
                mutableInternalState.value = mutableInternalState.value.copy(isLoading = false, signInMethod = null)
                // HaircutReminderFeature leads to the onboarding event, and AccountFeature or
                // FavoriteFeature to Dismiss. Any other SignUpFeature emits nothing, but loading
                // is already off.
                when (signUpFeature) {
                    is HaircutReminderFeature -> emitEvent(SignInEvent.HaircutReminderOnboarding)
                    is AccountFeature, is FavoriteFeature -> emitEvent(SignInEvent.Dismiss)
                }
            } else {
                mutableInternalState.value = mutableInternalState.value.copy(profile = profile)
            }
        } else {
            launchInScope {
                // The updateProfile result comes back as ProfileLoaded, which stores the profile
                // or shows the complete-sign-in failure dialog.
                handleAction(ProfileLoaded(navigator.updateProfile(profile)))
            }
        }
    }
}
