package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod
import kotlinx.parcelize.Parcelize

/**
 * Describes the details of a failed account linking attempt that requires a UI prompt.
 *
 * @property [signInMethod] The [SignInMethod] for which the account linking is being attempted
 */
@Parcelize
data class LinkAccountFailureDialog(
    val signInMethod: SignInMethod
) : AccountParcelable()
