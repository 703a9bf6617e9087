/*
 * Holds the arguments of one wait-state call and replays them when invoked: kind 0 calls
 * ContentOverlay, and any other kind calls EstimatedWaitCrossfade.
 */
package app.checkin6

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.checkin.wait.ContentOverlay
import app.checkin.wait.EstimatedWaitCrossfade

class StateContent(
    val state: WaitState.Comparable,
    val modifier: Modifier,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override operator fun invoke(p1: Composer, p2: Int) {
        val state = state
        val modifier = modifier
        val x1 = changed
        // Bit 0 is forced on in the stored flags before they are passed on.
        val p = updateChangedFlags(x1 or 0x01)
        if (kind != 0) EstimatedWaitCrossfade(state, modifier, p1, p)
        else ContentOverlay(state, modifier, p1, p)
    }
}
