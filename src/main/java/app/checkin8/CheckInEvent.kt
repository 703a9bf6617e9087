package app.checkin8

/**
 * One-off events the check-in view models send to their screens.
 */
abstract class CheckInEvent

object CloseScreen : CheckInEvent()

object NavigateBack : CheckInEvent()

object NavigateToAccount : CheckInEvent()

object ShowReadyNextDetails : CheckInEvent()

/** The important information sheet was dismissed: the screen is left as when it is closed. */
val DismissedEvent: CheckInEvent get() = ClosedEvent

/** The important information screen was closed. */
object ClosedEvent : CheckInEvent()

/** Show the ICS attribution dialog (its button asks for the account, closing it is logged). */
object ShowIcsDialog : CheckInEvent()

/** A snackbar for an error that has no message of its own. */
object ShowUnknownErrorSnackbar : CheckInEvent()

/** A snackbar for a failed request. */
object ShowErrorSnackbar : CheckInEvent()

/** The check-in could not be made. */
object ShowCheckInErrorMessage : CheckInEvent()
