package account.repository

/** What the account knows of the signed-in user's phone number: the number, and whether it was verified. */
data class AccountSummary(
    val signedInPhoneNumber: String?,
    val isPhoneNumberVerified: Boolean,
)
