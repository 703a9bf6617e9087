/*
 * Draws the sweepstakes entry form from an EntryFormState and sends every user input to the
 * fragment through dispatchAction; the class never changes the state itself. Body lays the fields
 * out in a scrolling column. Field reports text changes at once, and reports focus loss only when
 * a field it had focused is left. CheckRow reports checkbox toggles. The submit content is drawn
 * here only while imeVisible holds true.
 */
package sweepstakesui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.checkin8.EmailChanged
import app.checkin8.EmailFocusLost
import app.checkin8.FirstNameChanged
import app.checkin8.FirstNameFocusLost
import app.checkin8.LastNameChanged2
import app.checkin8.LastNameFocusLost
import app.checkin8.PhoneNumberChanged2
import app.checkin8.PhoneNumberFocusLost
import app.checkin8.PrivacyClick
import app.checkin8.TermsClick
import app.checkin8.ToggleEmailOptIn
import app.checkin8.ToggleRulesAgreement
import com.obrolio.android.R
import com.obrolio.android.core.ui.util.Text as UiText
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import viewstate.EntryFormState

/**
 * The sweepstakes entry form's body: its title, the four contact fields with their errors, the
 * e-mail opt-in and rules agreement, the rules and privacy links, and, while the keyboard is shown,
 * the submit button [formContent] (otherwise the scaffold's bottom bar holds it).
 */
class EntryFormBodyLambda(
    private val fragment: TaldaviaEntryFormFragment,
    private val formContent: g0.a_2,
    private val state: EntryFormState,
    private val imeVisible: State<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Runs Body through a composable lambda called with the given composer and changed flags
        // 1; the incoming changed value is not used.
        val content: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * Every event of the form goes through here to the fragment.
     */
    private fun send(action: Any) = fragment.dispatchAction(action)

    @Composable
    private fun Body() {
        // Scrolls vertically so the lower rows can still be reached when the form is taller than
        // the space left.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Text(state.title.resolveInCompose(), style = MaterialTheme.typography.headlineSmall)
            // Each field shows its value and error from the state. Typing sends the new text, and
            // leaving the field sends the matching focus-lost action.
            Field(R.string.taldavia_entry_form_first_name, state.firstNameInputFieldData.name,
                state.firstNameInputFieldData.errorText, KeyboardType.Text, { send(FirstNameChanged(it)) }) { send(FirstNameFocusLost) }
            Field(R.string.taldavia_entry_form_last_name, state.lastNameInputFieldData.name,
                state.lastNameInputFieldData.errorText, KeyboardType.Text, { send(LastNameChanged2(it)) }) { send(LastNameFocusLost) }
            Field(R.string.taldavia_entry_form_email, state.emailInputFieldData.email,
                state.emailInputFieldData.errorText, KeyboardType.Email, { send(EmailChanged(it)) }) { send(EmailFocusLost) }
            Field(R.string.taldavia_entry_form_phone, state.phoneNumberInputFieldData.phoneNumber,
                state.phoneNumberInputFieldData.errorText, KeyboardType.Phone, { send(PhoneNumberChanged2(it)) }) { send(PhoneNumberFocusLost) }
            // The checkbox sends the new checked value; the label beside it does not toggle.
            CheckRow(R.string.taldavia_entry_form_email_opt_in, state.hasOptedInToEmails) { send(ToggleEmailOptIn(it)) }
            CheckRow(R.string.taldavia_entry_form_rules_agreement, state.hasAgreedToRules) { send(ToggleRulesAgreement(it)) }
            // The two links send TermsClick and PrivacyClick.
            Row {
                TextButton({ send(TermsClick) }) { Text(stringResource(R.string.taldavia_entry_form_terms)) }
                TextButton({ send(PrivacyClick) }) { Text(stringResource(R.string.taldavia_entry_form_privacy)) }
            }
            // Compared with true, so a null or non-Boolean state value leaves the button out.
            if (imeVisible.value == true) formContent.f(currentComposer, 0)
        }
    }

    /** A text field that shows its error text and reports when it loses the focus it had. */
    @Composable
    private fun Field(label: Int, value: String, error: UiText?, type: KeyboardType, onChange: (String) -> Unit, onFocusLost: () -> Unit) {
        // Remembered per field and starting unfocused, so a focus loss can be told apart from a
        // field that was never focused.
        var focused by remember { mutableStateOf(false) }
        // isError and supportingText follow the error text: a null error shows no error and no
        // supporting line.
        OutlinedTextField(
            value = value,
            onValueChange = onChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp).onFocusChanged {
                // For example, going from unfocused to focused stores true; going from focused to
                // unfocused then calls onFocusLost once. A first unfocused callback calls nothing.
                if (focused && !it.isFocused) onFocusLost()
                focused = it.isFocused
            },
            label = { Text(stringResource(label)) },
            isError = error != null,
            supportingText = error?.let { { Text(it.resolveInCompose()) } },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = type),
        )
    }

    @Composable
    private fun CheckRow(label: Int, checked: Boolean, onChange: (Boolean) -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked, onChange)
            Text(stringResource(label))
        }
    }
}
