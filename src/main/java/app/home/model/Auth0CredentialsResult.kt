package app.home.model

/** Auth0 credentials. */
data class Auth0CredentialsResult(
    val accessToken: String,
    val expiresIn: Int,
    val idToken: String,
    val refreshToken: String,
    val tokenType: String,
)
