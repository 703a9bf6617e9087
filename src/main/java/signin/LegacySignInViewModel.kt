/*
 * Runs the e-mail sign-in form. sendAction turns each SignInAction into a new SignInState or a
 * one-off SignInViewEvent, and signIn hands the typed credentials to SignInActor on
 * viewModelScope. The isLoading flag guards against a second sign-in and against back navigation
 * while a request runs. Factory builds the view model for a fragment's ViewModelProvider.
 */
package signin

import accountbase.ActionViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.signup.feature.FavoriteFeature
import kotlinx.coroutines.launch

/**
 * The e-mail sign-in form: the fields are checked when they lose focus, sign-in runs while the
 * form is valid and nothing else loads; close and back leave the screen.
 */
class LegacySignInViewModel(
    private val actor: SignInActor,
) : ActionViewModel<SignInState, SignInAction, SignInViewEvent>(SignInState()) {

    override fun sendAction(action: SignInAction) {
        when (action) {
            // Null until this runs; then true only when the sign-in was started to save a
            // favorite.
            SignInAction.Screen -> setState { it.copy(isFavoriteForSignUpScreen = actor.feature is FavoriteFeature) }
            is SignInAction.UpdateEmail -> setState { it.copy(email = action.email, emailError = null) }
            is SignInAction.UpdatePassword -> setState { it.copy(password = action.password, passwordError = null) }
            SignInAction.EmailFocusChanged -> setState {
                it.copy(emailError = if (it.email.isEmpty() || SignInState.EMAIL_PATTERN.matches(it.email.trim())) null else INVALID_EMAIL)
            }
            SignInAction.PasswordFocusChanged -> setState {
                // Asks for a password only once an e-mail was entered.
                it.copy(passwordError = if (it.email.isNotEmpty() && it.password.isEmpty()) EMPTY_PASSWORD else null)
            }
            SignInAction.ClickSignIn -> signIn()
            SignInAction.ClickResetPassword -> emitEvent(SignInViewEvent.ResetPasswordInApp)
            SignInAction.ClickSignUp -> emitEvent(SignInViewEvent.SignUp)
            SignInAction.ClickClose -> emitEvent(SignInViewEvent.Close)
            SignInAction.BackPressed -> if (!currentState.isLoading) emitEvent(SignInViewEvent.NavigateBack)
        }
    }

    private fun signIn() {
        // The form is read before launching, so edits made while loading are not sent.
        val form = currentState
        if (form.isLoading || !form.isValid) return
        setState { it.copy(isLoading = true) }
        viewModelScope.launch {
            val event = actor.signIn(form.email, form.password)
            // Loading is cleared before the result event is emitted.
            setState { it.copy(isLoading = false) }
            emitEvent(event)
        }
    }

    /** Creates the view model around the actor. */
    class Factory(private val actor: SignInActor) {
        fun toProviderFactory(fragment: Fragment): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = LegacySignInViewModel(actor) as T
        }
    }

    companion object {
        private const val INVALID_EMAIL = "Enter a valid email address"
        private const val EMPTY_PASSWORD = "Enter your password"
    }
}
