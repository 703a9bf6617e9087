package app.signin2

import app.home.model.AuthMethod
import kotlinx.parcelize.Parcelize

/**
 * Describes the details of an account linking attempt that requires a UI prompt.
 *
 * @property [linkableAccountType] The [AuthMethod] for which the account linking is being attempted
 */
@Parcelize
data class LinkableAccountDialog(
    val linkableAccountType: AuthMethod
) : SignInAlert()
