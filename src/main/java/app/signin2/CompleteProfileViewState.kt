package app.signin2

import account.profile.CompleteProfileContentState
import app.signin.state.ErrorState
import app.signin.state.ExitConfirmationDialog
import app.signin.state.RetryError
import com.obrolio.android.core.model.home.SignUpFeature

/**
 * What the complete-profile screen shows for this state: the alert for the result, and the form,
 * whose submit button needs every field valid and no submission running.
 */
fun CompleteProfileState2.toViewState(signUpFeature: SignUpFeature): CompleteProfileState {
    val alertDialog = when (alert) {
        CompleteProfileResult.CompleteProfileError -> ErrorState.INSTANCE
        CompleteProfileResult.CompleteProfileRetryError -> RetryError.INSTANCE
        CompleteProfileResult.Exit -> ExitConfirmationDialog.INSTANCE
        CompleteProfileResult.Success, null -> null
    }
    return CompleteProfileState(
        completeProfileAlertDialogState = alertDialog,
        completeProfileContentState = CompleteProfileContentState(
            emailOptInChecked = emailOptInChecked,
            firstNameInputFieldData = firstNameInputFieldData,
            isSubmitting = isSubmitting,
            lastNameInputFieldData = lastNameInputFieldData,
            phoneNumberInputFieldData = phoneNumberInputFieldData,
            submitButtonEnabled = !isSubmitting &&
                firstNameInputFieldData.isValid &&
                lastNameInputFieldData.isValid &&
                phoneNumberInputFieldData.isValid,
        ),
    )
}
