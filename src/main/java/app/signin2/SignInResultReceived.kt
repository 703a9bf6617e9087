/*
 * Sign-in action carrying an authentication result; the method defaults to EMAIL when none is
 * given.
 */
package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod
import app.auth.result.AuthResult

data class SignInResultReceived(
  val authenticationResult: AuthResult,
  val signInMethod: SignInMethod = SignInMethod.EMAIL,
) : SignInAction()
