// Stand-in for the minified maps-compose MapProperties (w7.E_2): the real one, with the lowered default-argument constructor call.
package w7

import com.google.android.gms.maps.model.MapStyleOptions
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.MapType

typealias E_2 = MapProperties

/** The lowered call: only isMyLocationEnabled, mapStyleOptions and mapType are given (mask 411), the rest keep their defaults. */
fun E_2(isMyLocationEnabled: Boolean, mapStyleOptions: MapStyleOptions?, mapType: MapType, @Suppress("UNUSED_PARAMETER") mask: Int): MapProperties =
    MapProperties(isMyLocationEnabled = isMyLocationEnabled, mapStyleOptions = mapStyleOptions, mapType = mapType)
