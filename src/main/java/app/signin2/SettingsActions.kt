package app.signin2

/**
 * Actions of the settings hub besides its diagnostic logs (SendLogsClicked, NetworkLogZipReceived)
 * and the data it receives (OnNextHaircutReminderReceived, OnProfileResultReceived).
 */
abstract class Action

/** Sign out was tapped; asks for confirmation first. */
object SignOutClicked : Action()

/** Sign out was confirmed: the session is cleared. */
object SignOutConfirmed : Action()

object SignOutDismissed : Action()

object SendLogsErrorDismissed : Action()
