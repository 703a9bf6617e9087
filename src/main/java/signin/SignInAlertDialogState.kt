package signin

import app.dialog.ConfirmationDialogBase
import app.signin2.SignInAction
import com.obrolio.android.core.ui.util.Text

/**
 * An alert of the sign-in sheet: its texts, the action its primary button sends to the sign-in
 * view model and the one that dismissing it (secondary button or a tap outside) sends.
 */
data class SignInAlertDialogState(
    override val title: Text,
    override val message: Text,
    override val primaryText: Text,
    override val secondaryText: Text?,
    val confirmEvent: SignInAction,
    val dismissAction: SignInAction,
) : ConfirmationDialogBase(0) {
    fun dismissEvent(): SignInAction = dismissAction
}
