package app.checkin8

import app.checkin5.CheckInResult

// What the check-in progress screen and CheckInViewModel2 send each other.

/** Back was pressed on the progress screen. */
object BackPressed : UiAction()

/** The close button was pressed. */
object CloseClicked : UiAction()

/** The exit dialog was answered, so it is no longer shown. */
class Refresh : UiAction()

/** The current step's animation has played. */
object AnimationFinished : UiAction()

/** The first step started: the check-in request is sent. */
object StartReminders : UiAction()

/** The second step started. */
object StartSecondReminder : UiAction()

/** The check-in finished; logged with whether Ready Next was checked. */
data class LogCheckedIn(val readyNextChecked: Boolean) : UiAction()

/** Leave the progress screen after the check-in. */
object RestoreRequested : UiAction()

/** Try the check-in again from the check-in form. */
object RetryRequested : UiAction()

/** Close the app. */
object CloseAppEvent : UiAction()

/** Ask whether to leave while the check-in is still being sent. */
object ShowExitDialogEvent : UiAction()

/** Go home with no check-in to show. */
object ReturnHomeTestEvent : UiAction()

/** Go home showing this check-in. */
data class ReturnHomeAction(val checkInResult: CheckInResult) : UiAction()

/** The check-in request succeeded; isNewCheckIn tells whether a haircut reminder is still active. */
data class CheckInCompleted(val isNewCheckIn: Boolean) : UiAction()
