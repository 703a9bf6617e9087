/*
 * Screen side effect that returns home carrying the non-null check-in result.
 */
package app.checkin8

import app.checkin5.CheckInResult

internal data class ReturnHome(val checkInResult: CheckInResult) : ScreenSideEffect()
