// Stand-in for the minified maps-compose MapProperties (w7.E_2): the map's properties, applied to a real GoogleMap by a().
package w7

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions

data class E_2(
    @JvmField val isBuildingEnabled: Boolean = false,
    @JvmField val isIndoorEnabled: Boolean = false,
    @JvmField val isMyLocationEnabled: Boolean = false,
    @JvmField val isTrafficEnabled: Boolean = false,
    @JvmField val latLngBoundsForCameraTarget: LatLngBounds? = null,
    @JvmField val mapStyleOptions: MapStyleOptions? = null,
    @JvmField val mapType: G_2 = G_2.NORMAL,
    @JvmField val maxZoomPreference: Float = 21f,
    @JvmField val minZoomPreference: Float = 3f,
) {
    /** The lowered call: only isMyLocationEnabled, mapStyleOptions and mapType are given (mask 411). */
    constructor(isMyLocationEnabled: Boolean, mapStyleOptions: MapStyleOptions?, mapType: G_2, @Suppress("UNUSED_PARAMETER") mask: Int) :
        this(false, false, isMyLocationEnabled, false, null, mapStyleOptions, mapType, 21f, 3f)

    /** Applies these properties to the map. */
    @Suppress("MissingPermission")
    fun a(map: GoogleMap) {
        map.isBuildingsEnabled = isBuildingEnabled
        map.isIndoorEnabled = isIndoorEnabled
        try {
            map.isMyLocationEnabled = isMyLocationEnabled
        } catch (e: SecurityException) {
            // without the location permission the layer stays off
        }
        map.isTrafficEnabled = isTrafficEnabled
        map.setLatLngBoundsForCameraTarget(latLngBoundsForCameraTarget)
        map.setMapStyle(mapStyleOptions)
        map.mapType = mapType.value
        map.setMaxZoomPreference(maxZoomPreference)
        map.setMinZoomPreference(minZoomPreference)
    }
}
