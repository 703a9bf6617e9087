package app.checkin8

/**
 * The user confirmed the cancel check-in dialog.
 */
object ConfirmCancelCheckIn : ScreenEvent()
