/*
 * Event pairing a salon with its position in the shown list.
 */
package app.signin2

import com.obrolio.android.core.model.webservices.result.Salon

data class ShowSalonDetails(val listPosition: Int, val salon: Salon) : SalonEvent()
