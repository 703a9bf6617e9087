/*
 * Received event carrying the latest QualaLioState, which cannot be null.
 */
package app.checkin8

import app.qualalio.QualaLioState

internal data class OnQualaLioStateReceived(val qualaLioState: QualaLioState) :
    ReceivedEvent()
