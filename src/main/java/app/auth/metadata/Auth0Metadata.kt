package app.auth.metadata

/**
 * The cached details of the signed-in Auth0 user, as text for display.
 */
data class Auth0Metadata(
    val email: String,
    val expiresAt: String,
    val familyName: String,
    val firstName: String,
    val profileComplete: String,
)
