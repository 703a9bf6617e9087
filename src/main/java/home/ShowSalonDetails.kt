/*
 * Home event carrying the salon, its list position and its source, used to open salon details.
 */
package home

import com.obrolio.android.core.model.analytics.SalonDetailsSource
import com.obrolio.android.core.model.webservices.result.Salon

data class ShowSalonDetails(
  val listPosition: Int,
  val salon: Salon,
  val source: SalonDetailsSource
) : HomeEvent()
