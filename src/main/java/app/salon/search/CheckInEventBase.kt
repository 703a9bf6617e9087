package app.salon.search

/**
 * One-off effects SalonSearchViewModel sends to the search screen: open a screen, ask for a
 * permission or setting, show a snackbar, change the sheet.
 */
sealed class CheckInEventBase

/** Show the check-in panel in the sheet. */
object ShowCheckInEvent : CheckInEventBase()

/** Open the app's system settings. */
object AppSettingsEvent : CheckInEventBase()

/** Ask for the location permission. */
object LocationPermissionsEvent : CheckInEventBase()

/** Show the snackbar that the check-in was cancelled. */
object CancelSnackbarEvent : CheckInEventBase()

/** Open the ICS information page. */
object ICSContentEvent : CheckInEventBase()

/** Reset the sheet after the salons were refreshed. */
object SalonRefreshEvent : CheckInEventBase()

/** Switch the sheet between its modes. */
object ToggleSheetEvent : CheckInEventBase()
