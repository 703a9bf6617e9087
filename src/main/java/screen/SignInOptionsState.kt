package screen

import app.signin.SignInScreenData
import com.obrolio.android.R
import com.obrolio.android.core.model.signin.SignInMethod
import com.obrolio.android.core.ui.util.ResText
import provider.AuthProviderDisplayState

/**
 * The sign-in sheet's options for its sign-in type ([id]): the title, the e-mail button, the
 * subtitle as a second button, the other providers' buttons, and whether a sign-in runs.
 */
data class SignInOptionsState(val screenData: SignInScreenData) {
    val id get() = screenData.signInType
    val title: ResText get() = screenData.title
    val isLoading: Boolean get() = screenData.isLoading
    val buttonText: ResText get() = ResText(R.string.settings_sign_in_button_email)
    val secondaryButtonText: ResText? get() = screenData.subtitle
    val providers: List<AuthProviderDisplayState> get() = screenData.buttons.filter { it.signInMethod != SignInMethod.EMAIL }
}
