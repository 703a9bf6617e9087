// Stand-in for the minified map-view lifecycle delegate (dc.p_2): L() hands a map-ready callback to the created MapView.
package dc

import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback

class p_2(@JvmField val container: MapView?, @JvmField val mapView: MapView) {
    fun L(callback: OnMapReadyCallback) {
        mapView.getMapAsync(callback)
    }
}
