package resetpassword

/**
 * Sends the password-reset request for an e-mail address. A failed call counts as not sent.
 */
class RequestPasswordResetInteractor(
    private val authRepository: PasswordResetService,
) {
    suspend fun requestReset(email: String): Boolean =
        runCatching { authRepository.requestPasswordReset(email.trim()) }.getOrDefault(false)

    /** Builds the interactor from the screen's dependencies. */
    class Factory(
        private val authRepository: PasswordResetService,
        @Suppress("unused") private val sessionStore: Any?,
    ) {
        fun create(): RequestPasswordResetInteractor = RequestPasswordResetInteractor(authRepository)
    }
}
