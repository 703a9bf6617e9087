package app.checkin8

/**
 * A check-in action raised by a checkbox on the form.
 */
abstract class AnchorState : CheckInAction()
