/*
 * Holds the account-creation screen's buttons, loading flag and sign-in type. Its title and
 * no-account subtitle are fixed, while the description switches to a contextual string when
 * signInType.isContextual is true.
 */
package app.signin

import account.profile.SignInButtonState
import com.obrolio.android.R
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.ui.util.ResText

data class SignUpState(
    override val buttons: List<SignInButtonState>,
    override val isLoading: Boolean,
    override val signInType: SignInType,
) : SignInScreenData() {
    override val title get() = ResText(R.string.create_account)
    override val subtitle get() = ResText(R.string.no_account_message)
    override val description get() = if (signInType.isContextual) {
        ResText(R.string.sign_up_description_contextual)
    } else {
        ResText(R.string.sign_up_description)
    }

    /**
     * Labels the output SignUp and lists only the constructor fields, not the derived texts.
     */
    override fun toString(): String =
        "SignUp(buttons=$buttons, isLoading=$isLoading, signInType=$signInType)"
}
