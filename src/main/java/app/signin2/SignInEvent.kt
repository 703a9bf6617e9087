package app.signin2

/**
 * One-off events of the sign-in and sign-up screen for its fragment.
 */
sealed class SignInEvent {
    object PrivacyNotice : SignInEvent()

    object TermsOfUse : SignInEvent()

    data class ShowPrivacySettings(val isContextual: Boolean) : SignInEvent()

    /** Close the screen. */
    object Dismiss : SignInEvent()

    /** Signed in from the haircut reminder: go on to its onboarding. */
    object HaircutReminderOnboarding : SignInEvent()
}
