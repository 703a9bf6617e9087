package app.checkin7

import app.checkin8.BackAction

/**
 * A tap on the reminder sheet's close button, as the sheet's back action.
 */
class CloseClickAction(arity: Int, completion: Any?) : suspend (Any?) -> Any {
    override suspend fun invoke(click: Any?): Any = BackAction
}
