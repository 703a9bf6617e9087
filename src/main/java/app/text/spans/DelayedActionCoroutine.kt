/*
 * Pointer input block that passes its pointer scope and a SearchTermHolder built with 22 to
 * J1_2.d.
 */
package app.text.spans

import D.J1_2
import androidx.compose.ui.input.pointer.PointerInputScope
import app.checkin6.SearchTermHolder

class DelayedActionCoroutine : suspend (PointerInputScope) -> Unit {
    override suspend operator fun invoke(pointerScope: PointerInputScope) {
        J1_2.d(pointerScope, SearchTermHolder(22))
    }
}
