package signin

/**
 * What the e-mail sign-in form shows. [isFavoriteForSignUpScreen] is null until the screen has
 * started, then whether it opened to save a favorite salon (header) or not (welcome back text).
 */
data class SignInState(
    val email: String = "",
    val password: String = "",
    val emailError: String? = null,
    val passwordError: String? = null,
    val isLoading: Boolean = false,
    val isFavoriteForSignUpScreen: Boolean? = null,
) {
    val isValid: Boolean
        get() = EMAIL_PATTERN.matches(email.trim()) && password.isNotEmpty()

    companion object {
        /** The check the account forms use for an e-mail address. */
        val EMAIL_PATTERN = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
