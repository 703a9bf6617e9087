/*
 * Bundles sign-in screen data with a dialog and request state, either of which may be null.
 */
package app.signin2

import app.dialog.ConfirmationDialogBase
import app.signin.SignInScreenData

data class SignInState(
    val dialogState: ConfirmationDialogBase?,

    val signInRequestState: SignInRequestState?,
    val screenData: SignInScreenData,
)
