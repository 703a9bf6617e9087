// Compose stand-ins: input.* are a pointer scope, change and pass under the names the merged gesture helpers use, and InputController the software keyboard controller.
package input

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass

typealias EventPass = PointerEventPass
typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
typealias PointerScope = pointer.PointerScope

fun androidx.compose.ui.input.pointer.PointerInputChange.isConsumed(): Boolean = isConsumed

/** an event type as a bit flag (1 shl its code: press 1, release 2, move 3, enter 4, exit 5, scroll 6) masked */
infix fun androidx.compose.ui.input.pointer.PointerEventType.and(mask: Int): Int {
    val code = when (this) {
        androidx.compose.ui.input.pointer.PointerEventType.Press -> 1
        androidx.compose.ui.input.pointer.PointerEventType.Release -> 2
        androidx.compose.ui.input.pointer.PointerEventType.Move -> 3
        androidx.compose.ui.input.pointer.PointerEventType.Enter -> 4
        androidx.compose.ui.input.pointer.PointerEventType.Exit -> 5
        androidx.compose.ui.input.pointer.PointerEventType.Scroll -> 6
        else -> 0
    }
    return (1 shl code) and mask
}

/** the software keyboard's controller (hide and show) */
typealias InputController = androidx.compose.ui.platform.SoftwareKeyboardController
