package account.profile

/**
 * Text typed into one field of the complete-profile form.
 */
sealed class ProfileInput

/** The name the complete-profile screen uses for a typed field. */
typealias CompleteProfileTextFieldData = ProfileInput
