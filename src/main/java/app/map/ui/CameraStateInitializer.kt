/*
 * Each invocation returns a new i_2 whose camera is set, inside synchronized(d), to
 * defaultLocation at zoom 1 with tilt and bearing 0, either stored or applied depending on c().
 */
package app.map.ui

import M5.r_2
import com.google.android.gms.maps.model.CameraPosition
import w7.i_2
import w7.c
import w7.d

val cameraStateInitializer = {
    i_2().apply {
        val position = CameraPosition(
            MapUtils.defaultLocation,
            1f,
            0f,
            0f
        )
        synchronized(d) {
            val map = c()
            // without a map the position is only stored
            if (map == null) {
                c.value = position
            } else {
                map.moveCamera(r_2.E(position))
            }
        }
    }
}
