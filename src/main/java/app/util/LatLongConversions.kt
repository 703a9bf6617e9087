/*
 * Converts the app's LatLong into the LatLng type Google Maps uses.
 */
package app.util

import com.google.android.gms.maps.model.LatLng
import com.obrolio.android.core.model.location.LatLong

/**
 * Latitude and longitude are passed through unchanged.
 */
fun LatLong.toLatLng(): LatLng = LatLng(latitude, longitude)
