// Stand-in for the minified maps-compose MapType (w7.G_2), each with the Maps SDK's map type.
package w7

import com.google.android.gms.maps.GoogleMap

enum class G_2(@JvmField val value: Int) {
    NONE(GoogleMap.MAP_TYPE_NONE),
    NORMAL(GoogleMap.MAP_TYPE_NORMAL),
    SATELLITE(GoogleMap.MAP_TYPE_SATELLITE),
    TERRAIN(GoogleMap.MAP_TYPE_TERRAIN),
    HYBRID(GoogleMap.MAP_TYPE_HYBRID),
}
