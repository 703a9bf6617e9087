/*
 * UI action carrying the CheckInResult to use when returning home.
 */
package home

import app.checkin5.CheckInResult
import app.checkin8.UiAction

data class ReturnHome(
  val checkInResult: CheckInResult
) : UiAction()
