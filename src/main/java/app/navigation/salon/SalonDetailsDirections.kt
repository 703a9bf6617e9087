/*
 * Builds the InitialDetailsAction for a salon, keeping its list position and the analytics source
 * that opened the details.
 */
package app.navigation.salon

import app.di.InitialDetailsAction
import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon

/** Directions of the sheet graph's salon-details start. */
object SalonDetailsDirections {
    fun reviewActionWithoutExtraInfo(listPosition: Int, salon: Salon, source: SalonDetailsSource) =
        InitialDetailsAction(listPosition, salon, source)
}
