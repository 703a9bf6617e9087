// Stand-in for the minified maps-compose CameraPositionState (w7.i_2): the maps stand-in's CameraPositionState, its minified members handed on to it.
package w7

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

typealias i_2 = CameraPositionState

/** the lock taken around the map and the position (the Unit object) */
val CameraPositionState.d: Any
    get() = Unit

/** the current position */
fun CameraPositionState.d(): CameraPosition = position

/** the bound map, if any */
fun CameraPositionState.c(): GoogleMap? = map

/** rawPosition: a value set here goes through the position setter */
val CameraPositionState.c: PositionSlot
    get() = PositionSlot(this)

/** movementOwner: move() clears it itself */
val CameraPositionState.g: OwnerSlot
    get() = OwnerSlot

/** onMapChanged: a pending change set here is handed to move(), which keeps it until a map is bound */
val CameraPositionState.f: PendingSlot
    get() = PendingSlot(this)

/** animate(update, durationMs): the stand-in moves at once. */
suspend fun CameraPositionState.b(update: CameraUpdate, durationMs: Int) = animate(update, durationMs)

class PositionSlot(private val state: CameraPositionState) {
    var value: CameraPosition
        get() = state.position
        set(value) {
            state.position = value
        }
}

object OwnerSlot {
    var value: Any?
        get() = null
        set(@Suppress("UNUSED_PARAMETER") value) {}
}

class PendingSlot(private val state: CameraPositionState) {
    var value: h?
        get() = null
        set(value) {
            if (value != null && value.kind == 0) {
                state.move(value.update)
            }
        }
}
