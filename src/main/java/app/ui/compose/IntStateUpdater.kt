package app.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize

/**
 * Size callback of the swipe-to-reveal rows: writes the measured width (in pixels) into the state
 * (kinds 0, 1 and 2 are the three places that measure a button).
 */
class IntStateUpdater(private val state: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(size: Any?) {
        state.intValue = (size as IntSize).width
    }
}
