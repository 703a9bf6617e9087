// Stand-in for the minified maps-compose CameraPositionState (w7.i_2): the camera position, the GoogleMap it is bound to, moves and animations through the real Maps SDK.
package w7

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class i_2(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    /** isMoving */
    @JvmField val a: MutableState<Boolean> = mutableStateOf(false)
    /** cameraMoveStartedReason */
    @JvmField val b: MutableState<b_2> = mutableStateOf(b_2.NO_MOVEMENT_YET)
    /** rawPosition */
    @JvmField val c: MutableState<CameraPosition> = mutableStateOf(position)
    /** lock for map and position */
    @JvmField val d: Any = Unit
    /** the map this state is bound to */
    @JvmField val e: MutableState<GoogleMap?> = mutableStateOf(null)
    /** a pending change that waits for the map */
    @JvmField val f: MutableState<h?> = mutableStateOf(null)
    /** the current movement's owner */
    @JvmField val g: MutableState<Any?> = mutableStateOf(null)

    /** the bound map, if any */
    fun c(): GoogleMap? = e.value

    /** the current position */
    fun d(): CameraPosition = c.value

    /** Binds or unbinds the map; a pending change runs once a map is bound. */
    fun e(map: GoogleMap?) {
        synchronized(d) {
            if (e.value == null && map == null) return
            check(e.value == null || map == null) { "CameraPositionState may only be associated with one GoogleMap at a time" }
            e.value = map
            if (map == null) {
                a.value = false
            } else {
                map.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(d()))
            }
            val pending = f.value
            f.value = null
            pending?.b(map)
        }
    }

    /** animate(update, durationMs): waits for the animation to finish or be cancelled. */
    suspend fun b(update: CameraUpdate, durationMs: Int) {
        val map = c()
        if (map == null) {
            synchronized(d) {
                f.value?.a()
                f.value = h(0, update)
            }
            return
        }
        suspendCancellableCoroutine<Unit> { continuation ->
            val callback = object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    if (continuation.isActive) continuation.resume(Unit)
                }

                override fun onCancel() {
                    if (continuation.isActive) continuation.resume(Unit)
                }
            }
            if (durationMs == Int.MAX_VALUE) map.animateCamera(update, callback)
            else map.animateCamera(update, durationMs, callback)
        }
    }

    companion object {
        /** Saver: keeps the position, restores a state at it. */
        @JvmField
        val h_2: Saver<i_2, CameraPosition> = Saver(save = { it.d() }, restore = { i_2(it) })
    }
}
