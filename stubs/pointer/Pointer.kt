// Compose stand-ins: pointer.* are Compose's pointer event, change, pass and await scope under minified names, with the checks the gesture helpers make.
package pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.positionChange

typealias PointerFrame = PointerEvent
typealias PointerSample = PointerInputChange
typealias PointerPass = PointerEventPass
/** a pointer input scope the gesture helpers await events in */
interface PointerScope {
    suspend fun awaitEvent(pass: PointerEventPass): PointerEvent
    val node: Node
    fun viewSettings(): androidx.compose.ui.platform.ViewConfiguration

    interface Node { val lastEvent: PointerEvent }
}

val PointerInputChange.uptime: Long get() = uptimeMillis


object PointerChecks {
    /** types by their ordinal: 0 unknown, 1 touch, 2 mouse, 3 stylus, 4 eraser */
    @JvmStatic
    fun typeEquals(type: PointerType, ordinal: Int): Boolean = type == when (ordinal) {
        1 -> PointerType.Touch
        2 -> PointerType.Mouse
        3 -> PointerType.Stylus
        4 -> PointerType.Eraser
        else -> PointerType.Unknown
    }

    @JvmStatic fun isReleased(change: PointerInputChange): Boolean = !change.pressed

    @JvmStatic fun shouldConsume(change: PointerInputChange): Boolean = change.positionChange() != androidx.compose.ui.geometry.Offset.Zero
}
