/*
 * Tracks the RecyclerView scroll state, starting at IDLE, and on each scroll launches through the
 * scope an event that pairs that state with the deltas.
 */
package app.sheet

import A2.k0_2
import Wc.q
import Yc.v_2
import androidx.recyclerview.widget.RecyclerView

internal class ScrollStateListener(private val scope: v_2) : k0_2() {
    var scrollState: SheetState = SheetState.IDLE
        private set

    override fun a(view: RecyclerView, state: Int) {
        // Codes other than 0, 1 and 2 throw IllegalStateException.
        scrollState = when (state) {
            0 -> SheetState.IDLE
            1 -> SheetState.DRAGGING
            2 -> SheetState.SETTLING
            else -> error("Unknown Scroll State")
        }
    }

    override fun b(view: RecyclerView, x: Int, y: Int) {
        scope.q {
            scrollEventCollector(scope, this@ScrollStateListener, x, y)
        }
    }
}
