package screen

import app.checkin8.ScreenEvent

/**
 * A screen that hands its lifecycle steps and arguments to its view model as ScreenEvents.
 */
interface ScreenEventHost {
    fun sendAction(event: ScreenEvent)
}
