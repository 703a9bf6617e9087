// Stand-in for the minified maps-compose MapUiSettings (w7.H_2): the map's UI flags, applied to the real UiSettings by a().
package w7

import com.google.android.gms.maps.UiSettings

data class H_2(
    @JvmField val compassEnabled: Boolean = true,
    @JvmField val indoorLevelPickerEnabled: Boolean = true,
    @JvmField val mapToolbarEnabled: Boolean = true,
    @JvmField val myLocationButtonEnabled: Boolean = true,
    @JvmField val rotationGesturesEnabled: Boolean = true,
    @JvmField val scrollGesturesEnabled: Boolean = true,
    @JvmField val scrollGesturesEnabledDuringRotateOrZoom: Boolean = true,
    @JvmField val tiltGesturesEnabled: Boolean = true,
    @JvmField val zoomControlsEnabled: Boolean = true,
    @JvmField val zoomGesturesEnabled: Boolean = true,
) {
    fun a(settings: UiSettings) {
        settings.isCompassEnabled = compassEnabled
        settings.isIndoorLevelPickerEnabled = indoorLevelPickerEnabled
        settings.isMapToolbarEnabled = mapToolbarEnabled
        settings.isMyLocationButtonEnabled = myLocationButtonEnabled
        settings.isRotateGesturesEnabled = rotationGesturesEnabled
        settings.isScrollGesturesEnabled = scrollGesturesEnabled
        settings.isScrollGesturesEnabledDuringRotateOrZoom = scrollGesturesEnabledDuringRotateOrZoom
        settings.isTiltGesturesEnabled = tiltGesturesEnabled
        settings.isZoomControlsEnabled = zoomControlsEnabled
        settings.isZoomGesturesEnabled = zoomGesturesEnabled
    }
}
