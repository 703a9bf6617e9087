package home

import app.checkin5.CheckInResult

/**
 * Carries the check-in result back to home as a UI action.
 */
data class ReturnHome(
  val checkInResult: CheckInResult
) : UiAction()
