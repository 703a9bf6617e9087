/*
 * Renders the Compose content of two account screens from one function object, whose constructor
 * slots mean different things depending on kind. On invoke, kind 3 reads the slots as the
 * complete-profile state, a submit composable, the fragment and an IME-visibility state, then
 * draws the form. Any other kind reads them as scroll state, extra padding, display settings state
 * and fragment, then draws the theme list. In both paths input only goes out through
 * sendEventInViewScope, and the values shown come back from the state.
 */
package accountlambda

import account.profile.ThemeOption
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.signin2.DisplaySettingsState
import app.ui.base.NavigatingComposeFragment
import account.profile.FirstName
import account.profile.LastName
import account.profile.PhoneNumber
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.signin2.CompleteProfileState
import app.signin2.EmailOptInToggled
import app.signin2.TextFieldUpdated
import com.obrolio.android.R
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import com.obrolio.android.core.ui.util.Text as UiText

/**
 * A screen's scrolling content, handed to its scaffold with the scaffold's inner padding (or its
 * scope). kind 4 is the display settings screen's: one row a theme option (light, dark,
 * automatic), the selected one checked; tapping a row sends its option to the fragment's view
 * model. kind 3 is the complete-profile form (see completeProfileForm).
 */
class AccountAction(
    private val scrollState: Any?,
    private val contentPadding: Any?,
    private val state: Any?,
    private val fragment: Any?,
    private val kind: Int,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The slots are reinterpreted here, so they must hold exactly these types, or the casts
        // throw ClassCastException. Every kind other than 3 falls through to the theme list below.
        if (kind == 3) return completeProfileForm(scrollState as CompleteProfileState, contentPadding as g0.a_2, state as CompleteProfileFragment, fragment as State<*>, composer)
        // The scope argument carries the scaffold's inner padding. It is applied before
        // verticalScroll so the scrolling area stays inside the scaffold's bars.
        val innerPadding = scope as PaddingValues
        val scrollState = scrollState as ScrollState
        val displayState = state as DisplaySettingsState
        val owner = fragment as NavigatingComposeFragment
        // A null or non-PaddingValues slot becomes zero padding. This padding is applied after
        // verticalScroll, so it pads the scrolled content rather than the viewport.
        val extraPadding = contentPadding as? PaddingValues ?: PaddingValues(0.dp)
        // The content is built as a composable lambda so it can be run below with the composer
        // this call received.
        val content: @Composable () -> Unit = {
            val resources = LocalContext.current.resources
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
                    .verticalScroll(scrollState)
                    .padding(extraPadding),
                verticalArrangement = Arrangement.Top,
            ) {
                // One row per option, in list order. An empty list leaves an empty column.
                for (option in displayState.displaySettingsOptionStateList) {
                    // The title comes from the option's string resource id. The tap sends only the
                    // option's themeMode, and the checked mark changes when new state arrives.
                    ThemeRow(option, resources.getText(option.title.id).toString()) {
                        owner.sendEventInViewScope(option.themeMode)
                    }
                }
            }
        }
        // A composable lambda compiles to a function of (Composer, Int), so this cast runs it
        // directly with the given composer, passing 1 as its changed flags.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}

/**
 * The row and its radio button share one onClick, so tapping either sends the same event.
 */
@Composable
private fun ThemeRow(option: ThemeOption, title: String, onClick: () -> Unit) {
    Row(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the title take the remaining width, which pushes the radio button to
        // the row's end.
        Text(title, Modifier.weight(1f))
        RadioButton(selected = option.isSelected, onClick = onClick)
    }
    // The divider spans the full width when hasFullDivider is true. Otherwise it is inset 16dp,
    // matching the row's horizontal padding.
    HorizontalDivider(Modifier.padding(start = if (option.hasFullDivider()) 0.dp else 16.dp))
}

/**
 * The complete-profile form: first and last name and phone number (each with its error), the
 * e-mail opt-in, and the submit [button] inline while the keyboard is shown (the sticky bottom
 * shows it otherwise); each change is sent to the fragment's view model.
 */
private fun completeProfileForm(
    state: CompleteProfileState,
    button: g0.a_2,
    fragment: CompleteProfileFragment,
    imeVisible: State<*>,
    composer: Composer,
) {
    // The form data holds the three fields' values and errors plus the opt-in flag. The form reads
    // only from it.
    val form = state.completeProfileContentState
    // The button slot is cast to a plain composable so it can be called inside the form's content.
    @Suppress("UNCHECKED_CAST")
    val submit = button as @Composable () -> Unit
    val content: @Composable () -> Unit = {
        val resources = LocalContext.current.resources
        val error: (UiText?) -> (@Composable () -> Unit)? = { text -> text?.let { { Text(it.resolveString(resources)) } } }
        Column(
            // The banner's body already scrolls (a second vertical scroll inside it cannot be measured).
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The field shows the state's value and only sends TextFieldUpdated, so typed text
            // appears once the view model updates the state. A null errorText means no error
            // styling and no supporting line.
            OutlinedTextField(
                value = form.firstNameInputFieldData.name,
                onValueChange = { fragment.sendEventInViewScope(TextFieldUpdated(FirstName(it))) },
                label = { Text(stringResource(R.string.global_first_name)) },
                isError = form.firstNameInputFieldData.errorText != null,
                supportingText = error(form.firstNameInputFieldData.errorText),
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = form.lastNameInputFieldData.name,
                onValueChange = { fragment.sendEventInViewScope(TextFieldUpdated(LastName(it))) },
                label = { Text(stringResource(R.string.global_last_name)) },
                isError = form.lastNameInputFieldData.errorText != null,
                supportingText = error(form.lastNameInputFieldData.errorText),
                modifier = Modifier.fillMaxWidth(),
            )
            // The phone number goes out unformatted. Any check on it is left to the view model,
            // whose errorText drives isError.
            OutlinedTextField(
                value = form.phoneNumberInputFieldData.phoneNumber,
                onValueChange = { fragment.sendEventInViewScope(TextFieldUpdated(PhoneNumber(it))) },
                label = { Text(stringResource(R.string.global_phone_number)) },
                isError = form.phoneNumberInputFieldData.errorText != null,
                supportingText = error(form.phoneNumberInputFieldData.errorText),
                modifier = Modifier.fillMaxWidth(),
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox reflects emailOptInChecked and sends the new checked value rather
                // than toggling locally.
                Checkbox(
                    checked = form.emailOptInChecked,
                    onCheckedChange = { fragment.sendEventInViewScope(EmailOptInToggled(it)) },
                )
                Text(stringResource(R.string.complete_profile_email_opt_in))
            }
            // The value is compared with true because the State is untyped, so a null or false
            // value hides the inline button.
            if (imeVisible.value == true) submit()
        }
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(composer, 1)
}
