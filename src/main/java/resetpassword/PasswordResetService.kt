package resetpassword

/**
 * Asks the server to send a password-reset e-mail (request RequestPasswordResetRequest{email},
 * response RequestPasswordResetResponse{IsValid}); true when the server accepted the address.
 */
fun interface PasswordResetService {
    suspend fun requestPasswordReset(email: String): Boolean
}
