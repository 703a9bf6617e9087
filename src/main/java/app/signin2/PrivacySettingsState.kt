/*
 * Privacy settings screen state, pairing an optional exit confirmation prompt with the content
 * state.
 */
package app.signin2

import account.profile.PrivacySettingsContentState
import app.signin.state.ExitConfirmationPrompt

data class PrivacySettingsState(
    val alertDialogState: ExitConfirmationPrompt?,
    val contentState: PrivacySettingsContentState,
) {
    companion object {
        /**
         * Starts with no prompt and the content state's own default.
         */
        val DEFAULT = PrivacySettingsState(
            alertDialogState = null,
            contentState = PrivacySettingsContentState.DEFAULT
        )
    }
}
