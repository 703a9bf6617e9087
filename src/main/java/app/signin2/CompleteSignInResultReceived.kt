/*
 * Sign-in result event pairing a SignInStatus result with the SignInMethod that produced it.
 */
package app.signin2

import app.result.Result
import com.obrolio.android.core.model.signin.SignInStatus
import com.obrolio.android.core.model.signin.SignInMethod

data class CompleteSignInResultReceived(val result: Result<SignInStatus>, val signInMethod: SignInMethod) : SignInResultEvent()
