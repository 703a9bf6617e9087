package app.auth.service

/**
 * The Auth0 connection a browser sign-in goes through; [connection] is sent as the "connection"
 * parameter of the authorize request.
 */
enum class Auth0AuthenticationType(val connection: String) {
    APPLE("apple"),
    EMAIL("Username-Password-Authentication"),
    GOOGLE("google-oauth2"),
}
