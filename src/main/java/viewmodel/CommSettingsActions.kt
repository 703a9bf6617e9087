package viewmodel

/** The notification settings row was tapped: the store asks the screen to open the device's notification settings. */
object CommSettingsShowHelp

/** The push notifications switch was tapped: the store turns the push opt-in the other way. */
object CommSettingsShowDetails
