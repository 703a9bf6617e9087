/*
 * Search event that carries the salon whose check-in was clicked.
 */
package app.salon.search

import com.obrolio.android.core.model.webservices.result.Salon

data class CheckInClicked(val salon: Salon) : SearchEvent()
