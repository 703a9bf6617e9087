/*
 * Groups the Auth0 type, linking and sign-up flags, and the chosen sign-in method.
 */
package app.signin2

import app.auth.service.Auth0AuthenticationType
import com.obrolio.android.core.model.signin.SignInMethod

data class SignInRequestState(
  val auth0AuthenticationType: Auth0AuthenticationType,
  val isLinking: Boolean,
  val isSigningUp: Boolean,
  val signInMethod: SignInMethod,
)
