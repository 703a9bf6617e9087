package app.checkin8

/**
 * A check-in action that changes the form's state.
 */
abstract class StateEvent2 : CheckInAction()
