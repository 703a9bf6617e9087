package app.signin2

/**
 * Events of the display settings screen for its fragment.
 */
sealed class SettingsEvent

/** Forwarded for DisplaySettingsAction.Empty; the fragment does nothing with it. */
object EmptyDisplaySettingsEvent : SettingsEvent()
