package resetpassword

/**
 * What the user does on the password-reset screen.
 */
sealed class RequestPasswordResetAction {
    object BackClick : RequestPasswordResetAction()

    object CloseClick : RequestPasswordResetAction()

    object SendClick : RequestPasswordResetAction()

    object ResendClick : RequestPasswordResetAction()

    data class InputChanged(val text: String) : RequestPasswordResetAction()
}
