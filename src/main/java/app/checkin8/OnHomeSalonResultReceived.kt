/*
 * Received event carrying a home-salon lookup wrapped in DataResult.
 */
package app.checkin8

import app.result.DataResult
import app.signup.feature.SalonSearchResult as HomeSalons

internal data class OnHomeSalonResultReceived(val homeSalons: DataResult<HomeSalons>) : ReceivedEvent()
