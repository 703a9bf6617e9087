package account

/** One-off events of the communication settings screen for its fragment. */
sealed class CommSettingsEvent

/** Open the app-notifications sheet (system notification settings). */
object OpenAppNotifications : CommSettingsEvent()

/** Opted in: show the opt-in confirmation message. */
object ShowOptInMessage : CommSettingsEvent()

/** Opted out: show the opt-out confirmation message. */
object ShowOptOutMessage : CommSettingsEvent()
