/*
 * Wraps an address search for stores, with radius, limit and an optional current location, in a
 * suspend lambda that runs only when invoked.
 */
package app.salon.waittimes

import com.obrolio.android.core.model.location.LatLong

internal fun SalonRepository.salonSearch(
    addressString: String,
    radius: Double,
    limit: Int?,
    currentLocation: LatLong?
) = suspend { webServicesDataLayer.searchStoresByAddress(addressString, radius, limit, currentLocation) }
