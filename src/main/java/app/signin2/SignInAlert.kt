package app.signin2

import android.os.Parcelable
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.model.signin.SignInStatus
import kotlinx.parcelize.Parcelize

/**
 * The alerts the sign-in screen can show, in the order they were raised.
 */
sealed class SignInAlert : Parcelable {
    @Parcelize
    data class AuthenticationFailedDialog(val signInMethod: SignInMethod) : SignInAlert()

    @Parcelize
    object CompleteSignInFailureDialog : SignInAlert()

    /** Asks before cancelling a sign-in that is loading. */
    @Parcelize
    object CancelSignInDialog : SignInAlert()

    @Parcelize
    data class ProfileIncompleteDialog(val profileIncomplete: SignInStatus.ProfileIncomplete) : SignInAlert()

    @Parcelize
    object ExistingAccountDialog : SignInAlert()

    /** Offers to link the account that already exists for this method. */
    @Parcelize
    data class LinkAccountDialog(val signInMethod: SignInMethod) : SignInAlert()
}
