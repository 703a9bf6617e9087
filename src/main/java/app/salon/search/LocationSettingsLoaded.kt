/*
 * Search event that carries the location result once location settings load.
 */
package app.salon.search

import location.service.LocationResult2

data class LocationSettingsLoaded(val result: LocationResult2) : SearchEvent()
