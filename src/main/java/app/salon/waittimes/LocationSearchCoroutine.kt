/*
 * Wraps a fetch of stores near a route, given its start, end and the current location, in a
 * suspend lambda that runs only when invoked.
 */
package app.salon.waittimes

import com.obrolio.android.core.model.location.LatLong

internal fun SalonRepository.locationSearch(
    routeStart: LatLong,
    routeEnd: LatLong,
    currentLocation: LatLong,
    limit: Int?
) = suspend { webServicesDataLayer.fetchStoresNearRoute(routeStart, routeEnd, currentLocation, limit) }
