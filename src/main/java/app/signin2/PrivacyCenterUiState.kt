package app.signin2

/**
 * What the privacy center shows: the save-preferences button and the exit dialog.
 */
data class PrivacyCenterUiState(
    val savePreferencesButtonState: ButtonVisibility,
    val dialogState: DialogState,
)

enum class ButtonVisibility {
    VISIBLE,
    INVISIBLE,
}

enum class DialogState {
    VISIBLE,
    DISMISSED,
}
