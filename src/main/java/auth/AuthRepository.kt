/*
 * Turns data into UI state for two screens: a fixed list of legal and privacy rows, and the
 * sign-in sheet. map builds everything from one SignInInternalState in a set order. It works out a
 * pending browser request first, then the loading flag that depends on it, then the two button
 * states, then the sign-up or sign-in screen data. Last, dialogOf turns the first alert into a
 * dialog. Nothing is stored between calls, so the result depends only on the state passed in.
 */
package auth

import account.profile.ContentItem
import account.profile.Section
import account.profile.SectionItem
import account.profile.EmailSignInButtonState
import account.profile.GoogleSignInButtonState
import app.auth.service.Auth0AuthenticationType
import app.signin.SignUpState
import app.signin2.AuthenticationFailedDialogConfirmed
import app.signin2.CancelSignInConfirmed
import app.signin2.CancelSignInDismissed
import app.signin2.CompleteSignInFailureDialogConfirmed
import app.signin2.CompleteProfileRequested
import app.signin2.CompleteSignInRetryClicked
import app.signin2.ContinueButtonClicked
import app.signin2.ExistingAccountDialogDismissed
import app.signin2.LinkAccountClicked
import app.signin2.LinkAccountDialogDismissed
import app.signin2.LinkableAccountDialog
import app.signin2.LinkableAccountFailureDialog
import app.signin2.LinkableAccountRetryClicked
import app.signin2.ProfileIncompleteDialogConfirmed
import app.signin2.ProfileIncompleteDialogDismissed
import app.signin2.SignInAlert
import app.signin2.SignInInternalState
import app.signin2.SignInRequestState
import com.obrolio.android.core.model.signin.SignInMethod
import screen.SignInOptionsState
import signin.SignInAlertDialogState
import state.SignInState
import app.signin2.SignInEvent
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.ResText

/**
 * Gives a settings screen the rows it lists; [kind] names the screen (10: legal and privacy). Each
 * row carries the action its tap sends to the screen's store.
 */
class AuthRepository(val kind: Int) {
    /** The legal and privacy rows: the terms of use and privacy notice pages, then the privacy settings. */
    fun menuItems(): List<ContentItem> = listOf(
        Section(
            listOf(
                SectionItem(ResText(R.string.terms_of_use), true, SignInEvent.TermsOfUse),
                SectionItem(ResText(R.string.privacy_notice), true, SignInEvent.PrivacyNotice),
                SectionItem(ResText(R.string.create_account_privacy_settings), false, SignInEvent.ShowPrivacySettings(false)),
            )
        )
    )

    /**
     * The sign-in sheet's state (kind 21) from its view model's internal state: the options of the
     * sign-in type, a browser sign-in to start while a method is chosen and nothing else loads, and
     * the first alert raised.
     */
    fun map(state: SignInInternalState): SignInState {
        // A request exists only when a method is chosen and isLoading is false. GOOGLE with
        // isLoading false gives a GOOGLE request, and the same method with isLoading true gives
        // null. valueOf needs an Auth0AuthenticationType constant with the same name as each
        // SignInMethod, and throws IllegalArgumentException otherwise.
        val request = state.signInMethod?.takeIf { !state.isLoading }?.let { method ->
            SignInRequestState(Auth0AuthenticationType.valueOf(method.name), state.isLinkingAccount, state.signInType.isSigningUp, method)
        }
        // A pending request also counts as loading, so the buttons are disabled while the browser
        // sign-in starts; isLoading false with EMAIL chosen still gives loading true.
        val loading = state.isLoading || request != null
        // Email comes first, then Google; each is enabled only when nothing loads, and marked as
        // chosen when its method is the selected one.
        val buttons = listOf(
            EmailSignInButtonState(!loading, state.signInMethod == SignInMethod.EMAIL),
            GoogleSignInButtonState(!loading, state.signInMethod == SignInMethod.GOOGLE),
        )
        // Both screen variants get the same buttons, loading flag and sign-in type; only
        // isSigningUp picks which one is built.
        val screenData = if (state.signInType.isSigningUp) {
            SignUpState(buttons, loading, state.signInType)
        } else {
            // Written with its package because state.SignInState, the returned type, is imported
            // under the same simple name.
            app.signin.SignInState(buttons, loading, state.signInType)
        }
        // Only the first alert becomes a dialog, and later alerts are not shown by this call; with
        // no alerts the dialog is null.
        return SignInState(SignInOptionsState(screenData), request, state.alerts.firstOrNull()?.let { dialogOf(it) })
    }

    /** An alert as the dialog that shows it, with the actions its buttons send. */
    private fun dialogOf(alert: SignInAlert): SignInAlertDialogState {
        // retry is used only by the authentication and complete-sign-in failure dialogs; cancel is
        // also used by the profile and account-linking dialogs.
        val retry = ResText(R.string.sign_in_failure_dialog_primary)
        val cancel = ResText(R.string.sign_in_failure_dialog_secondary)
        // The when is an expression with no else branch, so it must cover every SignInAlert
        // subtype; adding a subtype fails compilation until a branch is added here.
        return when (alert) {
            is SignInAlert.AuthenticationFailedDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_failure_title), ResText(R.string.sign_in_authentication_failure_message), retry, cancel,
                ContinueButtonClicked(alert.signInMethod), AuthenticationFailedDialogConfirmed(alert.signInMethod),
            )
            // This alert is an object and carries no method, so both retry and confirm use EMAIL.
            SignInAlert.CompleteSignInFailureDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_failure_title), ResText(R.string.sign_in_failure_message), retry, cancel,
                CompleteSignInRetryClicked(SignInMethod.EMAIL), CompleteSignInFailureDialogConfirmed(SignInMethod.EMAIL),
            )
            SignInAlert.CancelSignInDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_cancel_title), ResText(R.string.sign_in_cancel_message),
                ResText(R.string.sign_in_cancel_primary), ResText(R.string.sign_in_cancel_secondary),
                CancelSignInConfirmed, CancelSignInDismissed,
            )
            is SignInAlert.ProfileIncompleteDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_profile_incomplete_title), ResText(R.string.sign_in_profile_incomplete_message),
                ResText(R.string.complete_profile_exit_continue), cancel,
                ProfileIncompleteDialogConfirmed, ProfileIncompleteDialogDismissed,
            )
            // Unlike LinkAccountDialog, which links with the alert's own method, this object
            // always links with EMAIL.
            SignInAlert.ExistingAccountDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_link_account_title), ResText(R.string.sign_in_link_account_message),
                ResText(R.string.sign_in_link_account_primary), cancel,
                LinkAccountClicked(SignInMethod.EMAIL), ExistingAccountDialogDismissed,
            )
            is SignInAlert.LinkAccountDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_link_account_title), ResText(R.string.sign_in_link_account_message),
                ResText(R.string.sign_in_link_account_primary), cancel,
                LinkAccountClicked(alert.signInMethod), LinkAccountDialogDismissed,
            )
            // The older account signs in again with its own method (e-mail where the server names none).
            is LinkableAccountDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_link_account_title), ResText(R.string.sign_in_link_account_message),
                ResText(R.string.sign_in_link_account_primary), cancel,
                LinkAccountClicked(SignInMethod.entries.firstOrNull { it.name == alert.linkableAccountType.name } ?: SignInMethod.EMAIL),
                LinkAccountDialogDismissed,
            )
            is LinkableAccountFailureDialog -> SignInAlertDialogState(
                ResText(R.string.sign_in_failure_title), ResText(R.string.sign_in_failure_message),
                ResText(R.string.linkable_account_failure_primary), ResText(R.string.linkable_account_failure_secondary),
                LinkableAccountRetryClicked(alert.signInStatus), CompleteProfileRequested(alert.signInStatus),
            )
        }
    }
}
