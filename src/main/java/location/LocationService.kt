package location

import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import app.location.LocationResolver

/**
 * The device's location as the home and search screens ask for it: the permission, whether the
 * location services are on, and the last known fix (read afresh when none is held yet).
 */
class LocationService(private val resolver: LocationResolver) {
    fun hasLocationPermission(): Boolean = resolver.hasLocationPermission

    fun isServiceAvailable(): Boolean =
        ContextCompat.getSystemService(resolver.context, LocationManager::class.java)
            ?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false

    fun getLastLocation(): Location? = resolver.locationState.value ?: resolver.refreshLocation()

    /** A fix read now from the providers' newest last-known locations. */
    suspend fun currentLocation(): Location? = resolver.refreshLocation()
}
