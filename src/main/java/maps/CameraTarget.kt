package maps

import com.google.android.gms.maps.model.LatLng

/** Points the map camera should show, and whether it moves there with an animation. */
data class CameraTarget(val locations: List<LatLng>, val animate: Boolean)
