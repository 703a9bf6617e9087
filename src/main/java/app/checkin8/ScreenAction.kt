package app.checkin8

/**
 * A tap on a simple message screen: dismiss it, retry, or go on.
 */
abstract class ScreenAction

object Dismiss : ScreenAction()

object Retry : ScreenAction()

class Navigate : ScreenAction()

/** The message screen should close. */
object DismissEvent

/** The failed step should run again. */
object RetryEvent

/** The message screen should go on to its destination. */
class NavigateEvent
