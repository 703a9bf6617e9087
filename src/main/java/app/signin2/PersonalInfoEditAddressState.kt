/*
 * Immutable view state for the address edit form, with error texts for address line one, postal
 * code and state, plus a progress flag and the enablement and label of the update button.
 */
package app.signin2

import com.obrolio.android.core.ui.util.Text
import com.obrolio.android.core.ui.util.ResText

data class PersonalInfoEditAddressState(
    val addressEditingEnabled: Boolean,
    val addressLineOneError: Text?,
    val postalCodeError: Text?,
    val showProgress: Boolean,
    val stateError: Text?,
    val updateButtonEnabled: Boolean,
    val updateButtonText: ResText?,
) {
    companion object {
        /**
         * Baseline with editing and the update button disabled, no progress, no errors and no
         * button label.
         */
        val EMPTY = PersonalInfoEditAddressState(
            addressEditingEnabled = false,
            addressLineOneError = null,
            postalCodeError = null,
            showProgress = false,
            stateError = null,
            updateButtonEnabled = false,
            updateButtonText = null,
        )
    }
}
