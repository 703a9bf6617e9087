/*
 * Turns each CreateAccountAction into a new CreateAccountState or a one-off CreateAccountEvent
 * through the base class's setState and emitEvent. Edits clear a field's error, and losing focus
 * runs that field's check from CreateAccountState's companion. Sign up only raises
 * AgeConfirmation; the account is created when AgeConfirmed comes back. createAccount calls
 * SignUpRepository, may then save the favorite salon through accountRepository, and maps the
 * outcome to one event. isLoading keeps a second request from starting while one runs.
 */
package createaccount

import accountbase.ActionViewModel
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.result.FailureResult
import app.result.Success
import app.signup.feature.FavoriteFeature
import com.obrolio.android.data.repository.account.InvalidEmailError
import kotlinx.coroutines.launch

/**
 * The create-account form: each field is checked when it loses focus; Sign up asks the user to
 * confirm their age first, then creates the account (and saves the salon the screen was opened for
 * as a favorite) and goes home.
 */
class CreateAccountViewModel(
    private val dependencies: ViewModelActorFactory.Default,
) : ActionViewModel<CreateAccountState, CreateAccountAction, CreateAccountEvent>(CreateAccountState()) {

    override fun sendAction(action: CreateAccountAction) {
        when (action) {
            // isHeader is true only when the screen was opened for a FavoriteFeature, the same
            // feature whose salon is saved after sign-up.
            CreateAccountAction.ViewCreated -> setState { it.copy(isHeader = dependencies.signUpFeature is FavoriteFeature) }
            is CreateAccountAction.EmailChanged -> setState { it.copy(email = action.email, emailError = null) }
            is CreateAccountAction.FirstNameChanged -> setState { it.copy(firstName = action.firstName, firstNameError = null) }
            is CreateAccountAction.LastNameChanged -> setState { it.copy(lastName = action.lastName, lastNameError = null) }
            is CreateAccountAction.PasswordChanged -> setState { it.copy(password = action.password, passwordError = null) }
            is CreateAccountAction.PhoneChanged -> setState { it.copy(phone = action.phone, phoneError = null) }
            is CreateAccountAction.EmailOptInChanged -> setState { it.copy(emailOptIn = action.emailOptIn) }
            // Each check reads the stored value: an invalid one sets the message, a valid one sets
            // the error back to null. For example, phone "(555) 123-4567" has 10 digits, so
            // phoneError becomes null.
            CreateAccountAction.EmailFocusLost -> setState { it.copy(emailError = CreateAccountState.emailInvalid(it.email)) }
            CreateAccountAction.FirstNameFocusLost -> setState { it.copy(firstNameError = CreateAccountState.nameInvalid(it.firstName)) }
            CreateAccountAction.LastNameFocusLost -> setState { it.copy(lastNameError = CreateAccountState.nameInvalid(it.lastName)) }
            CreateAccountAction.PasswordFocusLost -> setState { it.copy(passwordError = CreateAccountState.passwordInvalid(it.password)) }
            CreateAccountAction.PhoneFocusLost -> setState { it.copy(phoneError = CreateAccountState.phoneInvalid(it.phone)) }
            // An invalid or in-flight form makes the click do nothing, and no field errors are set
            // here.
            CreateAccountAction.SignUpClick -> if (currentState.isValid && !currentState.isLoading) {
                emitEvent(CreateAccountEvent.AgeConfirmation)
            }
            CreateAccountAction.AgeConfirmed -> createAccount()
            CreateAccountAction.SignInClick -> emitEvent(CreateAccountEvent.LegacySignIn)
            CreateAccountAction.PrivacyPolicyClick -> emitEvent(CreateAccountEvent.PrivacyNotice)
            CreateAccountAction.TermsOfUseClick -> emitEvent(CreateAccountEvent.TermsOfUse)
            CreateAccountAction.PrivacySettingsClick -> emitEvent(CreateAccountEvent.Todo)
            CreateAccountAction.CloseClick -> emitEvent(CreateAccountEvent.Close)
            // Back is ignored while the account is being created, but Close always emits.
            CreateAccountAction.BackPressed -> if (!currentState.isLoading) emitEvent(CreateAccountEvent.Back)
        }
    }

    private fun createAccount() {
        val form = currentState
        // Rechecked so that AgeConfirmed on its own cannot start a request for an invalid form or
        // a second one alongside the first.
        if (form.isLoading || !form.isValid) return
        setState { it.copy(isLoading = true) }
        viewModelScope.launch {
            // form is the snapshot taken before launch, so edits made during the request are not
            // sent. A failure whose throwable is InvalidEmailError maps to InvalidEmail, and any
            // other failure maps to Error.
            val event = when (
                val result = dependencies.signUpRepository.createAccount(
                    form.firstName, form.lastName, form.phone, form.email, form.password, form.emailOptIn,
                )
            ) {
                is FailureResult -> if (result.throwable is InvalidEmailError) CreateAccountEvent.InvalidEmail else CreateAccountEvent.Error
                is Success -> {
                    val feature = dependencies.signUpFeature
                    // The account already exists here, so a failed favorite save only swaps
                    // NavigateHome for SaveFavoriteFailure.
                    if (feature is FavoriteFeature &&
                        dependencies.accountRepository.addFavorite(feature.salon.salonNumber) is FailureResult
                    ) {
                        CreateAccountEvent.SaveFavoriteFailure
                    } else {
                        CreateAccountEvent.NavigateHome
                    }
                }
            }
            // Loading is cleared on every outcome before the event is emitted.
            setState { it.copy(isLoading = false) }
            emitEvent(event)
        }
    }

    /** Creates the view model from the screen's dependencies. */
    class Factory(private val dependencies: ViewModelActorFactory.Default) {
        fun asProvider(fragment: Fragment): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CreateAccountViewModel(dependencies) as T
        }
    }
}
