/*
 * Check-in event that carries the salon to check in and its search source.
 */
package app.salon.search

import com.obrolio.android.core.model.analytics.SearchSource
import com.obrolio.android.core.model.webservices.result.Salon

data class ShowCheckIn(val salon: Salon, val searchSource: SearchSource) : CheckInEventBase()
