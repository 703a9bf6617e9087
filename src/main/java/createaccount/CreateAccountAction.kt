/*
 * Lists every input the create-account form sends to CreateAccountViewModel.sendAction. Clicks,
 * focus losses and lifecycle signals are plain objects, and edits are data classes carrying the
 * field's new text or the opt-in flag. The class is sealed, so sendAction's when must cover each
 * subclass, and a new action needs a branch there.
 */
package createaccount

/** What the user does on the create-account form. */
sealed class CreateAccountAction {
    object ViewCreated : CreateAccountAction()
    object CloseClick : CreateAccountAction()
    object BackPressed : CreateAccountAction()
    /**
     * A Changed action carries the field's whole current value; the view model stores it and
     * clears that field's error.
     */
    data class EmailChanged(val email: String) : CreateAccountAction()
    object EmailFocusLost : CreateAccountAction()
    data class EmailOptInChanged(val emailOptIn: Boolean) : CreateAccountAction()
    data class FirstNameChanged(val firstName: String) : CreateAccountAction()
    object FirstNameFocusLost : CreateAccountAction()
    data class LastNameChanged(val lastName: String) : CreateAccountAction()
    object LastNameFocusLost : CreateAccountAction()
    data class PasswordChanged(val password: String) : CreateAccountAction()
    object PasswordFocusLost : CreateAccountAction()
    data class PhoneChanged(val phone: String) : CreateAccountAction()
    object PhoneFocusLost : CreateAccountAction()
    object SignUpClick : CreateAccountAction()
    object SignInClick : CreateAccountAction()
    object PrivacyPolicyClick : CreateAccountAction()
    object TermsOfUseClick : CreateAccountAction()
    object PrivacySettingsClick : CreateAccountAction()
    /** The age confirmation dialog went away. */
    object AgeConfirmed : CreateAccountAction()
}
