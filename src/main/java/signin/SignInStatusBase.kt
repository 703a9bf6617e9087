package signin

import com.obrolio.android.core.model.signin.SignInStatus

/**
 * Sealed, so every direct subclass must be declared in this module and package.
 */
sealed class SignInStatusBase : SignInStatus()
