package resetpassword

/**
 * One-off events of the password-reset screen for its fragment.
 */
sealed class RequestPasswordResetEvent {
    object NavigateBack : RequestPasswordResetEvent()

    object NavigateToHome : RequestPasswordResetEvent()

    /** The reset e-mail could not be requested. */
    object ShowError : RequestPasswordResetEvent()
}
