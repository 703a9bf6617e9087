/*
 * Sign-in action carrying a flow of results from a link sign-in, together with the method used.
 */
package app.signin2

import app.auth.result.AuthResult
import com.obrolio.android.core.model.signin.SignInMethod
import kotlinx.coroutines.flow.Flow

data class SignInLinkResultFlowReceived(
  val resultFlow: Flow<Any>,
  val signInMethod: SignInMethod,
) : SignInAction()
