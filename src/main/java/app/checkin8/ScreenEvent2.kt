package app.checkin8

/**
 * A check-in action raised by a tap on the screen.
 */
abstract class ScreenEvent2 : CheckInAction()
