package location.service

/**
 * The outcome of a location-settings check delivered as a value: LocationError, or
 * ResolvableLocationError when the user can fix the settings.
 */
abstract class LocationResult2
