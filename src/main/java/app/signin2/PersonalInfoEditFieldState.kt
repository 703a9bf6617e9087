/*
 * Display state of a personal info edit field: hint, optional error, update button text, whether
 * the button is enabled, and a loading flag.
 */
package app.signin2

import com.obrolio.android.core.ui.util.Text
import app.text.StringText as toTextValue

data class PersonalInfoEditFieldState(
	val hint: Text,
	val error: Text?,
	val enableUpdateButton: Boolean,
	val isLoading: Boolean,
	val updateButtonText: Text
) {
	companion object {
		/**
		 * Blank starting value: empty hint and button text, no error, disabled button, not
		 * loading.
		 */
		val EMPTY = PersonalInfoEditFieldState(
			hint = toTextValue(""),
			error = null,
			enableUpdateButton = false,
			isLoading = false,
			updateButtonText = toTextValue(""),
		)
	}
}
