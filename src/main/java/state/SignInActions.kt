package state

import screen.SignInOptionsState
import signin.SignInAlertDialogState

/** Back on the sign-in sheet. */
object SignInBackPressed

/** The sign-in sheet was shown. */
object SignInScreenShown

/** These sign-in options were shown. */
data class SignInOptionsShown(val signInOptions: SignInOptionsState)

/** The main (or secondary) button of the options was tapped. */
object SignInContinueClicked

/** A sign-in provider button was tapped. */
object SignInProviderClicked

/** The alert was confirmed. */
data class SignInDialogConfirmed(val dialogState: SignInAlertDialogState)
