package app.checkin8

/**
 * The check-in was cancelled from the salon details screen.
 */
object CheckInCancelled
