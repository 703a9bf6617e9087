package app.checkin8

/**
 * An event that starts a check-in from the home screen.
 */
abstract class CheckInEvent3
