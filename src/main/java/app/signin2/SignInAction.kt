package app.signin2

import app.auth.provider.ProviderSignInResult
import app.home.model.ProfileResult
import app.result.Result
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInStatus

/**
 * Actions of the sign-in and sign-up screen (SalonScreenEvent and SalonDialogEvent actions are
 * kinds of it).
 */
abstract class SignInAction

/** The screen was closed without signing in. */
object SignInCancelEvent : SignInAction()

data class CompleteSignInRetryClicked(val signInMethod: SignInMethod) : SignInAction()

data class SignInMethodSelected(val signInMethod: SignInMethod) : SignInAction()

object CancelSignInConfirmed : SignInAction()

object CancelSignInDismissed : SignInAction()

object ProfileIncompleteDialogDismissed : SignInAction()

object ProfileIncompleteDialogConfirmed : SignInAction()

object ExistingAccountDialogDismissed : SignInAction()

object LinkAccountDialogDismissed : SignInAction()

data class ProviderSignInClicked(val signInMethod: SignInMethod) : SignInAction()

/** Try Again on the failed linkable-account check: it is asked again for [signInStatus]. */
data class LinkableAccountRetryClicked(val signInStatus: SignInStatus.ProfileIncomplete) : SignInAction()

/** The complete-profile form for [signInStatus] (ShowCompleteProfile); the profile it saves returns as UserLoaded. */
data class CompleteProfileRequested(val signInStatus: SignInStatus.ProfileIncomplete) : SignInAction()

/**
 * Results the view model hands back to itself.
 */
sealed class SignInInternalAction : SignInAction()

/** The profile after signing in (or completing the profile). */
data class UserLoaded(val result: Result<ProfileResult>) : SignInInternalAction()

/** The profile after an update, or the failure that ends loading with an alert. */
data class ProfileLoaded(val result: Result<ProfileResult>) : SignInInternalAction()

data class ProviderResultReceived(
    val result: ProviderSignInResult,
    val signInMethod: SignInMethod,
) : SignInInternalAction()
