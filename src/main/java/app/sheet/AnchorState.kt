package app.sheet

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The anchor a sheet rests at (0 hidden, 1 partial, 2 expanded), which typing moves. */
class AnchorState(initialAnchor: Int = 0) {
    val state: Anchor = Anchor(initialAnchor)

    class Anchor(initialAnchor: Int) {
        private val anchor = MutableStateFlow(initialAnchor)
        val value: StateFlow<Int> get() = anchor

        fun update(newAnchor: Int) {
            anchor.value = newAnchor
        }
    }
}
