/*
 * Replays a toggle row with its captured selected state, click callback and modifier.
 */
package toggle

import androidx.compose.runtime.Composer
import runtime.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.helpers.AppHelpers

/** Restarts ToggleRow (kind 1) with the captured values. */
class ToggleRestart(
    private val selected: Boolean,
    private val onClick: Function0<*>,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // The captured changed flags are passed with their lowest bit set before the call.
        AppHelpers.ToggleRow(updateChangedFlags(changed or 1), composer, modifier, onClick, selected)
    }
}
