/*
 * Received event carrying a check-in result, which may be null.
 */
package app.checkin8

import app.checkin5.CheckInResult

internal data class OnCheckInResultReceived3(val checkInResult: CheckInResult?) : ReceivedEvent()
