// Stand-in for the minified maps-compose MarkerState (w7.N_2): a marker's position as Compose state.
package w7

import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.maps.model.LatLng

class N_2(position: LatLng = LatLng(0.0, 0.0)) {
    private val positionState = mutableStateOf(position)

    var position: LatLng
        get() = positionState.value
        set(value) {
            positionState.value = value
        }
}
