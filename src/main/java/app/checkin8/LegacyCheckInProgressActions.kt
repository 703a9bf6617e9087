package app.checkin8

// What the legacy check-in progress screen (CheckInScreen) sends CheckInViewModel3: the merged
// click actions by kind (SendActionClick) and the answers of its dialogs (DialogClickAction).

/** SendActionClick kind 0. */
object CancelCheckInAction : UiAction()

/** SendActionClick kind 1. */
object ErrorCardDismissAction : UiAction()

/** SendActionClick kind 2. */
object ReloadAction : UiAction()

/** SendActionClick kind 3: back was pressed on the progress screen. */
object ViewWaitListAction : UiAction()

/** SendActionClick kind 4: the progress screen was shown (sent once); the check-in starts. */
object DismissBannerAction : UiAction()

/** The error dialog was dismissed: back to the check-in form. */
object DismissErrorDialog : UiAction()

/** The error dialog's retry: the check-in is sent again. */
object ErrorDialogRetry : UiAction()

object ExitDialogConfirmed : UiAction()

object ExitDialogDismissed : UiAction()

/** The exit dialog's leave: the check-in is dropped, back to the form. */
object ExitDialogLeave : UiAction()

/** The exit dialog's stay: the check-in goes on. */
object ExitDialogStay : UiAction()
