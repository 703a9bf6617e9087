/*
 * Derives the single-field editor's display state from EditableFieldState. It checks the typed
 * text with the InputValidator builder chosen by the field kind.
 */
package app.signin2

import app.core2.InputValidator
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.pi.EditableField
import com.obrolio.android.core.ui.util.ResText
import com.obrolio.android.core.ui.util.Text

/**
 * What the single-field editor shows: the field's label, the check of the typed text, and the
 * update button, which needs a valid text and no save running.
 */
fun toUiState(state: EditableFieldState): PersonalInfoEditFieldState {
    val validator = InputValidator()
    val input = state.currentFieldInput
    // The when picks a label resource, an error text and validity for each of the four fields.
    // Because it is used as an expression over EditableField, a new field needs its own branch
    // here.
    val (hint, error, isValid) = when (state.editableField) {
        // Both name fields share the same name check. Each builder gets true as its second
        // argument.
        EditableField.FIRST_NAME -> validator.buildNameField(input, true)
            .let { Triple(R.string.global_first_name, it.errorText, it.isValid) }
        EditableField.LAST_NAME -> validator.buildNameField(input, true)
            .let { Triple(R.string.global_last_name, it.errorText, it.isValid) }
        // Example: for EMAIL the text goes through buildEmailField and the label is global_email.
        EditableField.EMAIL -> validator.buildEmailField(input, true)
            .let { Triple(R.string.global_email, it.errorText, it.isValid) }
        EditableField.PHONE -> validator.buildPhoneField(input, true)
            .let { Triple(R.string.global_phone_number, it.errorText, it.isValid) }
    }
    // The button text stays the same during a save. Valid text while isLoading is true still gives
    // a disabled button.
    val buttonText: Text = ResText(R.string.edit_field_update_button)
    return PersonalInfoEditFieldState(
        hint = ResText(hint),
        error = error,
        enableUpdateButton = isValid && !state.isLoading,
        isLoading = state.isLoading,
        updateButtonText = buttonText,
    )
}
