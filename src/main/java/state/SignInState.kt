package state

import app.signin2.SignInRequestState
import screen.SignInOptionsState
import signin.SignInAlertDialogState

/**
 * What the sign-in sheet shows: the options, a sign-in to start (if any), and the alert.
 */
data class SignInState(
    val signInOptions: SignInOptionsState,
    val signInRequest: SignInRequestState?,
    val dialogState: SignInAlertDialogState?,
)
