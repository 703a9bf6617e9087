package app.checkin8

/**
 * What the wait list sheet sends to its view model.
 */
abstract class WaitListAction {
    object CloseClicked : WaitListAction()
}
