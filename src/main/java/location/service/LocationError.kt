/*
 * LocationResult2 failure variant wrapping a plain Exception.
 */
package location.service

class LocationError(val exception: Exception) : LocationResult2()
