package state

import app.signin.state.ExitConfirmationPrompt

/** The privacy settings content was shown. */
object PrivacySettingsContentShown

/** A consent switch changed. */
data class PrivacySettingsConsentChanged(val enabled: Boolean)

/** Back on the account variant of the screen. */
object PrivacySettingsBackClicked

/** The general opt-out switch of the account variant changed. */
data class PrivacySettingsOptOutChanged(val enabled: Boolean)

/** Close on the sign-up variant of the screen. */
object PrivacySettingsCloseClicked

/** Continue on the sign-up variant of the screen. */
object PrivacySettingsContinueClicked

/** The sale opt-out switch of the sign-up variant changed. */
data class PrivacySettingsSaleOptOutChanged(val enabled: Boolean)

data class PrivacySettingsDialogConfirmed(val dialogState: ExitConfirmationPrompt)

data class PrivacySettingsDialogDismissed(val dialogState: ExitConfirmationPrompt)
