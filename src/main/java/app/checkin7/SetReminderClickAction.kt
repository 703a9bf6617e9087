package app.checkin7

import app.checkin8.SaveAction

/**
 * A tap on the reminder sheet's set-reminder button, as the action that saves the chosen period.
 */
class SetReminderClickAction(arity: Int, completion: Any?) : suspend (Any?) -> Any {
    override suspend fun invoke(click: Any?): Any = SaveAction
}
