/*
 * Sign-in action recording that the sign-in screen was viewed, with its type.
 */
package app.signin2

import com.obrolio.android.core.model.signin.SignInType

data class SignInScreenViewed(
  val signInType: SignInType,
) : SignInAction()
