package app.checkin8

/**
 * A one-off effect the check-in progress screen acts on once.
 */
abstract class ScreenSideEffect
