package app.auth.action

/**
 * Whether the browser opens on the sign-in or the sign-up page.
 */
enum class SignInAction { SIGN_IN, SIGN_UP }
