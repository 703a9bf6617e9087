package app.checkin8

import app.result.DataResult
import app.result.HomeSalons

/**
 * Delivers the home salons result as a received event.
 */
internal data class OnHomeSalonResultReceived(val homeSalons: DataResult<HomeSalons>) : ReceivedEvent()
