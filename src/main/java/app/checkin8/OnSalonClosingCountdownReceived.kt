/*
 * State event carrying a closing-soon state, which may be null.
 */
package app.checkin8

import app.hours.ClosingSoonState

internal data class OnSalonClosingCountdownReceived(val closingSoonState: ClosingSoonState?) :
    StateEvent()
