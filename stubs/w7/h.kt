// Stand-in for the minified maps-compose pending camera change (w7.h): kind 0 moves the camera by its update; set into w7.i_2's f, it goes to the stand-in CameraPositionState.move.
package w7

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap

class h(@JvmField val kind: Int, @JvmField val update: CameraUpdate) {
    /** cancelled: replaced by a newer change before a map came */
    fun a() {}

    /** a map was bound (or unbound, with null) */
    fun b(map: GoogleMap?) {
        if (map != null && kind == 0) {
            map.moveCamera(update)
        }
    }
}
