package app.checkin8

/**
 * One-off events the wait list view model sends to the wait list sheet.
 */
abstract class WaitListEvent {
    /** The sheet should close. */
    object CloseClicked : WaitListEvent()
}
