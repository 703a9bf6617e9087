/*
 * Drives a screen that edits one profile field, starting from the field and text held in saved
 * arguments. handleAction takes UI actions and updates an internal state flow, and the init block
 * maps every change of that flow to UI state and emits it into initialState. Saving wraps the
 * input in the field's profile type and calls saveProfile in a coroutine. The result comes back
 * through handleAction as OnProfileUpdateComplete, which clears loading and emits either a success
 * snackbar and a dismiss, or an error dialog.
 */
package app.signin2

import app.core2.InputValidator
import com.obrolio.android.R
import app.data.DataLayer
import app.result.FailureResult
import app.result.Success
import app.store.StateHolderBase
import app.support2.TaggedHolder
import app.store.ActionChannel
import app.store.EventChannel
import com.obrolio.android.account.ui.fragment.pi.EditableField
import com.obrolio.android.core.ui.util.ResText
import featureflags.FeatureFlagManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import userprofile.Email
import userprofile.FirstName
import userprofile.LastName
import userprofile.PhoneNumber

/**
 * Edits one profile field. Saved state must hold the fragment's arguments "arg_key_editable_field"
 * (the field's ordinal) and "arg_key_initial", or the constructor throws.
 */
class EditableFieldViewModel(
    scope: CoroutineScope,
    actionChannel: ActionChannel,
    initialState: MutableStateFlow<PersonalInfoEditFieldState>,
    eventChannel: EventChannel,
    savedState: TaggedHolder,
    featureFlagManager: FeatureFlagManager,
    val accountRepository: DataLayer,
    val resultHandler: InputValidator,
) : StateHolderBase(
    scope, actionChannel, initialState, eventChannel, savedState, featureFlagManager,
) {
    /**
     * Maps the saved ordinal back to its enum constant. A missing value fails requireNotNull, a
     * value that is not an Int fails the cast, and an ordinal outside values() throws on indexing.
     */
    private val editableField: EditableField by lazy {
        EditableField.values()[requireNotNull(savedState.getSavedValue("arg_key_editable_field") as Int?)]
    }
    val initialInput: String by lazy {
        requireNotNull(savedState.getSavedValue("arg_key_initial") as String?)
    }

    val mutableInternalStateFlow by provideStateIn(
        savedState,
        EditableFieldState(
            editableField = editableField,
            currentFieldInput = initialInput,
            isLoading = false,
        ),
    )

    init {
        // Publish every internal state change as UI state
        mutableInternalStateFlow
            .map { toUiState(it) }
            .onEach { initialState.emit(it) }
            .launchIn(scope)
    }

    override fun handleAction(action: Any) {

        // Any action that is not a ProfileUiBase makes this cast throw. After it, action is
        // smart-cast for the is branches below.
        action as ProfileUiBase
        when (action) {
            // Navigate Back if not in loading state
            DoneClicked -> if (!mutableInternalStateFlow.value.isLoading) {
                emitEvent(DismissEffect)
            }
            // Update current input field with changed text
            is TextChanged -> mutableInternalStateFlow.value =
                mutableInternalStateFlow.value.copy(currentFieldInput = action.data)
            // Fire off update request with the current input
            SaveClicked -> {
                // Loading is set before the save starts, so Done stays blocked until
                // OnProfileUpdateComplete clears it. Save itself does not check loading, so each
                // click starts another save.
                mutableInternalStateFlow.value = mutableInternalStateFlow.value.copy(isLoading = true)

                val currentState = mutableInternalStateFlow.value
                // Every EditableField constant must be listed here and in the label lookup below,
                // because both when expressions must be exhaustive. For example, PHONE with input
                // "555" saves PhoneNumber("555").
                val userType = when (currentState.editableField) {
                    EditableField.FIRST_NAME -> FirstName(currentState.currentFieldInput)
                    EditableField.LAST_NAME -> LastName(currentState.currentFieldInput)
                    EditableField.EMAIL -> Email(currentState.currentFieldInput)
                    EditableField.PHONE -> PhoneNumber(currentState.currentFieldInput)
                }

                // The save runs in a coroutine, so handleAction returns without waiting for it; its
                // result comes back as OnProfileUpdateComplete.
                launchInScope {
                    handleAction(OnProfileUpdateComplete(accountRepository.saveProfile(userType)))
                }
            }
            // Handle the result of the update request
            is OnProfileUpdateComplete -> {
                // Loading is cleared for both outcomes, so after a failure the edited input is
                // kept and the user can retry or leave.
                mutableInternalStateFlow.value = mutableInternalStateFlow.value.copy(isLoading = false)

                when (val result = action.result) {
                    is Success -> {
                        // For example, a saved EMAIL shows a snackbar built from
                        // R.string.global_email.
                        val fieldLabel = when (mutableInternalStateFlow.value.editableField) {
                            EditableField.EMAIL -> R.string.global_email
                            EditableField.FIRST_NAME -> R.string.global_first_name
                            EditableField.LAST_NAME -> R.string.global_last_name
                            EditableField.PHONE -> R.string.global_phone_number
                        }

                        val successMessage = ResText(fieldLabel)
                        emitEvent(ShowEditPersonalInfoSuccessSnackbar(successMessage))
                        emitEvent(DismissEffect)
                    }
                    is FailureResult -> {
                        emitEvent(ShowErrorDialog())
                    }
                }
            }
        }
    }

}
