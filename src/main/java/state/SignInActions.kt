package state

import app.signin2.BackPressed
import app.signin2.ContinueButtonClicked
import app.signin2.ProviderSignInClicked
import app.signin2.SignInAction
import app.signin2.SignInScreenViewed
import com.obrolio.android.core.model.signin.SignInMethod
import screen.SignInOptionsState
import signin.SignInAlertDialogState

// The sign-in sheet's events, as the actions of its view model (app.signin2.SignInViewModel2).

/** Back on the sign-in sheet. */
val SignInBackPressed: SignInAction get() = BackPressed

/** The sign-in sheet was shown; the view is logged per options shown (SignInOptionsShown). */
object SignInScreenShown : SignInAction()

/** These sign-in options were shown: the screen view of their sign-in type. */
fun SignInOptionsShown(signInOptions: SignInOptionsState): SignInAction = SignInScreenViewed(signInOptions.id)

/** The main (or secondary) button of the options was tapped: sign in by e-mail. */
val SignInContinueClicked: SignInAction get() = ContinueButtonClicked(SignInMethod.EMAIL)

/** A sign-in provider button was tapped (Google, the provider offered here). */
val SignInProviderClicked: SignInAction get() = ProviderSignInClicked(SignInMethod.GOOGLE)

/** The alert was confirmed: the action its primary button stands for. */
fun SignInDialogConfirmed(dialogState: SignInAlertDialogState): SignInAction = dialogState.confirmEvent
