/*
 * Wraps a nearby-stores fetch in a suspend lambda, so the fetch runs only when the lambda is
 * invoked.
 */
package app.salon.waittimes

internal fun SalonRepository.coordinateSearch(
    latitude: Double,
    longitude: Double,
    radius: Double,
    limit: Int?
) = suspend { webServicesDataLayer.fetchNearbyStores(latitude, longitude, radius, limit) }
