package app.signin2

/** Back was pressed on the privacy center; it asks before leaving. */
object BackPressed : SalonDialogEvent()

/** The user confirmed leaving the privacy center. */
object ExitConfirmed : SalonDialogEvent()

/** The exit dialog was dismissed. */
object ExitDialogDismissed : SalonDialogEvent()
