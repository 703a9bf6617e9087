package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod
import kotlinx.parcelize.Parcelize

/**
 * Describes the details of a failure to complete the sign-in flow.
 *
 * @property signInMethod The [SignInMethod] that the complete sign in request failed for.
 */
@Parcelize
data class CompleteSignInFailureDialog(val signInMethod: SignInMethod) : AccountParcelable()
