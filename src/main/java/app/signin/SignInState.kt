/*
 * Holds the sign-in screen's buttons, loading flag and sign-in type, and derives its text from
 * them: a fixed title, no subtitle, and a description that switches to a contextual string when
 * signInType.isContextual is true.
 */
package app.signin

import account.profile.SignInButtonState
import com.obrolio.android.R
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.ui.util.ResText

data class SignInState(
    override val buttons: List<SignInButtonState>,
    override val isLoading: Boolean,
    override val signInType: SignInType,
) : SignInScreenData() {
    override val title get() = ResText(R.string.sign_in_title)
    override val subtitle: ResText? get() = null
    override val description get() = if (signInType.isContextual) {
        ResText(R.string.sign_in_description_contextual)
    } else {
        ResText(R.string.sign_in_description)
    }

    /**
     * Prints a SignIn prefix instead of the class name.
     */
    override fun toString(): String =
        "SignIn(buttons=$buttons, isLoading=$isLoading, signInType=$signInType)"
}
