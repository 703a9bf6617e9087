package app.checkin8

/**
 * One-off events the check-in view models send to their screens.
 */
abstract class CheckInEvent

object CloseScreen : CheckInEvent()

object NavigateBack : CheckInEvent()

object NavigateToAccount : CheckInEvent()

object ShowReadyNextDetails : CheckInEvent()

/** The important information sheet was dismissed. */
object DismissedEvent : CheckInEvent()

/** The important information screen was closed. */
object ClosedEvent : CheckInEvent()
