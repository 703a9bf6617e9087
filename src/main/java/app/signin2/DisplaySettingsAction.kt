package app.signin2

/**
 * Actions of the display settings screen.
 */
sealed class DisplaySettingsAction {
    /** Changes nothing; only forwards an empty event. */
    object Empty : DisplaySettingsAction()
}
