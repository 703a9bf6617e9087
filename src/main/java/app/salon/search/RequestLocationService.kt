/*
 * Check-in event that carries a location error which can be resolved.
 */
package app.salon.search

import location.service.ResolvableLocationError

data class RequestLocationService(val resolvable: ResolvableLocationError) : CheckInEventBase()
