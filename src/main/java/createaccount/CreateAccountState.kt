package createaccount

/**
 * What the create-account form shows: the fields with their errors (set when a field loses focus),
 * the e-mail opt-in, whether the header for a favorite salon replaces the title, and whether the
 * account is being created.
 */
data class CreateAccountState(
    val email: String = "",
    val emailError: String? = null,
    val firstName: String = "",
    val firstNameError: String? = null,
    val lastName: String = "",
    val lastNameError: String? = null,
    val password: String = "",
    val passwordError: String? = null,
    val phone: String = "",
    val phoneError: String? = null,
    val emailOptIn: Boolean = false,
    val isHeader: Boolean = false,
    val isLoading: Boolean = false,
) {
    val isValid: Boolean
        get() = emailInvalid(email) == null && nameInvalid(firstName) == null && nameInvalid(lastName) == null &&
            passwordInvalid(password) == null && phoneInvalid(phone) == null

    companion object {
        private val EMAIL_PATTERN = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")

        fun emailInvalid(email: String): String? =
            if (EMAIL_PATTERN.matches(email.trim())) null else "Enter a valid email address"

        fun nameInvalid(name: String): String? = if (name.isBlank()) "This field is required" else null

        fun passwordInvalid(password: String): String? =
            if (password.length >= 8) null else "Use at least 8 characters"

        /** Ten digits; spaces, dashes and parentheses are ignored. */
        fun phoneInvalid(phone: String): String? =
            if (phone.filter(Char::isDigit).length == 10) null else "Enter a 10-digit phone number"
    }
}
