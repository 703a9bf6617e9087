package app.signin

import account.profile.SignInButtonState
import com.obrolio.android.core.model.signin.SignInType
import com.obrolio.android.core.ui.util.ResText

/**
 * What the sign-in screen shows for sign in (SignInState) or sign up (SignUpState): the provider
 * buttons, the loading flag and the texts for the sign-in type.
 */
abstract class SignInScreenData {
    abstract val buttons: List<SignInButtonState>
    abstract val isLoading: Boolean
    abstract val signInType: SignInType
    abstract val title: ResText
    abstract val subtitle: ResText?
    abstract val description: ResText
}
