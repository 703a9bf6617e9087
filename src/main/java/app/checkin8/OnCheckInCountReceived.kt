/*
 * Received event carrying a VisitHistory value in its checkInCount field.
 */
package app.checkin8

import app.checkin.VisitHistory

internal data class OnCheckInCountReceived(val checkInCount: VisitHistory) : ReceivedEvent()
