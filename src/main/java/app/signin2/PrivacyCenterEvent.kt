package app.signin2

/**
 * Events of the privacy center for its screen.
 */
sealed class PrivacyCenterEvent {
    /** Opens the privacy web form. */
    object OpenPrivacyWebForm : PrivacyCenterEvent()

    /** Leaves the screen. */
    object NavigateBack : PrivacyCenterEvent()
}
