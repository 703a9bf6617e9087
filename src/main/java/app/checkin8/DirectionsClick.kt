/*
 * Screen event carrying a salon address, which may be null, for a directions request.
 */
package app.checkin8

import com.obrolio.android.core.model.webservices.result.SalonAddress

internal data class DirectionsClick(val address: SalonAddress?) : ScreenEvent()
