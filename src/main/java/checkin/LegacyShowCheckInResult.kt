package checkin

import app.checkin5.CheckIn
import app.checkin8.UiAction

/** The legacy progress screen's check-in went through: go home showing it. */
data class LegacyShowCheckInResult(val checkIn: CheckIn) : UiAction()
