package app.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's location as the program knows it. [locationState] holds the newest fix the system
 * has, read again on [refreshLocation]; it stays null without a location permission.
 */
open class LocationResolver(val context: Context) {
    private val mutableLocationState = MutableStateFlow<Location?>(null)

    val locationState: StateFlow<Location?> = mutableLocationState

    val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Reads the newest last-known fix of any provider into [locationState] and returns it. */
    @SuppressLint("MissingPermission")
    fun refreshLocation(): Location? {
        if (!hasLocationPermission) return mutableLocationState.value
        val manager = ContextCompat.getSystemService(context, LocationManager::class.java)
            ?: return mutableLocationState.value
        val newest = manager.getProviders(true)
            .mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time }
        if (newest != null) mutableLocationState.value = newest
        return mutableLocationState.value
    }
}
