package account

/**
 * Navigation events of the sign-in screen for its fragment (ShowCompleteProfile and
 * ShowPrivacySettings are kinds of it too).
 */
abstract class SignInNavEvent

/** Go to the sign-up start. */
object NavigateToSignUp : SignInNavEvent()

/** Leave the sign-in screen. */
object NavigateBack : SignInNavEvent()

/** Show the general error banner. */
object ShowErrorMessage : SignInNavEvent()

/** Show the generic error banner. */
object ShowGenericError : SignInNavEvent()
