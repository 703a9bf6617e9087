/*
 * Check-in event that opens salon details with the list position, the salon and the analytics
 * source.
 */
package app.salon.search

import app.analytics.source.SalonSourceBase
import com.obrolio.android.core.model.webservices.result.Salon

data class ShowSalonDetails(val listPosition: Int, val salon: Salon, val source: SalonSourceBase) :
  CheckInEventBase()
