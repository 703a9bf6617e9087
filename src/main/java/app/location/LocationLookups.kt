package app.location

import android.location.Address
import android.location.Location
import app.location.settings.LocationSettingsCheck
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import location.service.ReverseGeocoder
import salon.map.model.MapBounds

/** A device location with the address found for it, if any. */
data class LocationWithAddress(val location: Location, val address: Address?)

/** The address as one line: its lines joined, else locality and admin area; empty without an address. */
fun Address?.formatAddress(): String {
    if (this == null) return ""
    val lines = (0..maxAddressLineIndex).mapNotNull { getAddressLine(it) }
    if (lines.isNotEmpty()) return lines.joinToString(", ")
    return listOfNotNull(locality, adminArea).joinToString(", ")
}

private suspend fun LocationResolver.addressOf(location: Location): Address? = try {
    ReverseGeocoder(context, Locale.getDefault(), Dispatchers.IO).reverseGeocode(location) as Address?
} catch (e: java.io.IOException) {
    null
}

/** The newest device location with its address, or null when none is known. */
suspend fun LocationResolver.currentLocationWithAddress(): LocationWithAddress? {
    val location = refreshLocation() ?: return null
    return LocationWithAddress(location, addressOf(location))
}

/** The address at the centre of the bounds. */
suspend fun LocationResolver.reverseGeocode(bounds: MapBounds): LocationWithAddress? {
    val location = Location("bounds").apply {
        latitude = bounds.center.latitude
        longitude = bounds.center.longitude
    }
    return addressOf(location)?.let { LocationWithAddress(location, it) }
}

/** Checks that the location settings allow a precise fix, through Play services' settings client. */
suspend fun LocationResolver.checkLocationSettings(): LocationSettingsCheck {
    val request = LocationSettingsRequest.Builder()
        .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10_000L).build())
        .build()
    return try {
        suspendCancellableCoroutine { continuation ->
            LocationServices.getSettingsClient(context).checkLocationSettings(request)
                .addOnSuccessListener { continuation.resume(LocationSettingsCheck.Satisfied) }
                .addOnFailureListener { e ->
                    continuation.resume(
                        if (e is ResolvableApiException) LocationSettingsCheck.Resolvable(e)
                        else LocationSettingsCheck.Unresolvable(e),
                    )
                }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: RuntimeException) {
        LocationSettingsCheck.Unresolvable(e)
    }
}
