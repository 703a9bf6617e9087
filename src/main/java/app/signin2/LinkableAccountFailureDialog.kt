package app.signin2

import com.obrolio.android.core.model.signin.SignInStatus
import kotlinx.parcelize.Parcelize

/**
 * Describes the details of a failed account linking attempt that requires a UI prompt.
 *
 * @property [signInStatus] The [SignInStatus.ProfileIncomplete] for which the account linking is being attempted
 */
@Parcelize
data class LinkableAccountFailureDialog(
    val signInStatus: SignInStatus.ProfileIncomplete
) : SignInAlert()
