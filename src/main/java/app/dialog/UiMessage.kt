package app.dialog

/**
 * A message for the user that any part of the app can post through [DialogDispatcher]: an
 * [AlertDialog] or a [Snackbar]. The activity's view model shows it.
 */
abstract class UiMessage
