package app.signin2

import com.obrolio.android.core.model.signin.SignInMethod
import kotlinx.parcelize.Parcelize

/**
 * Describes a failed authentication that requires a UI prompt.
 *
 * @property [signInMethod] The [SignInMethod] for which authentication failed.
 */
@Parcelize
internal data class AuthenticationFailedDialog(
    val signInMethod: SignInMethod,
) : AccountParcelable()
