/*
 * Lists what the user does on the e-mail sign-in form.
 */
package signin

/** What the user does on the e-mail sign-in form. */
sealed class SignInAction {
    /**
     * Sent once the screen starts; it sets the favorite header flag.
     */
    object Screen : SignInAction()
    object ClickClose : SignInAction()
    object BackPressed : SignInAction()
    data class UpdateEmail(val email: String) : SignInAction()
    /**
     * Sent when the e-mail field loses focus, which runs the e-mail check.
     */
    object EmailFocusChanged : SignInAction()
    data class UpdatePassword(val password: String) : SignInAction()
    object PasswordFocusChanged : SignInAction()
    object ClickSignIn : SignInAction()
    object ClickResetPassword : SignInAction()
    object ClickSignUp : SignInAction()
}
