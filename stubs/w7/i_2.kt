// Stand-in for the minified maps-compose CameraPositionState (w7.i_2): the real CameraPositionState, its minified members handed on to it.
package w7

import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.maps.android.compose.CameraPositionState

typealias i_2 = CameraPositionState

/** Saver: keeps the position, restores a state at it. */
val CameraPositionState.Companion.h_2: Saver<CameraPositionState, CameraPosition>
    get() = Saver

/** the lock the real state takes around its map and position (the Unit object) */
val CameraPositionState.d: Any
    get() = Unit

/** the current position */
fun CameraPositionState.d(): CameraPosition = position

private val mapGetter by lazy {
    CameraPositionState::class.java.getDeclaredMethod("getMap").apply { isAccessible = true }
}

/** the bound map, if any */
fun CameraPositionState.c(): GoogleMap? = mapGetter.invoke(this) as GoogleMap?

/** rawPosition: a value set here goes through the real position setter */
val CameraPositionState.c: PositionSlot
    get() = PositionSlot(this)

/** movementOwner: the real move() clears it itself */
val CameraPositionState.g: OwnerSlot
    get() = OwnerSlot

/** onMapChanged: a pending change set here is handed to the real move(), which keeps it until a map is bound */
val CameraPositionState.f: PendingSlot
    get() = PendingSlot(this)

/** animate(update, durationMs): waits for the animation to finish or be cancelled. */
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
