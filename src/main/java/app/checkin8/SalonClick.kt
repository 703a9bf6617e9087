/*
 * Screen event for a salon click, carrying the salon, its list index and the SalonDetailsSource it
 * came from.
 */
package app.checkin8

import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon

data class SalonClick(
    val index: Int,
    val salon: Salon,
    val source: SalonDetailsSource,
) : ScreenEvent()
