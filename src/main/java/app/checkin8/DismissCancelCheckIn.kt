package app.checkin8

/**
 * The user closed the cancel check-in dialog without cancelling.
 */
object DismissCancelCheckIn : ScreenEvent()
