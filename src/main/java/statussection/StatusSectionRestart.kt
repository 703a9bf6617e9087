/*
 * Re-runs StatusSection with the loading flag, status state and modifier it captured.
 */
package statussection

import androidx.compose.runtime.Composer
import runtime.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier
import app.helpers.AppHelpers

/** Restarts StatusSection (kind 3) with the captured values. */
class StatusSectionRestart(
    private val loading: Boolean,
    private val state: status.StatusState,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // Passes the captured changed flags with the lowest bit set, ignoring p1 and kind.
        AppHelpers.StatusSection(loading, state, modifier, composer, updateChangedFlags(changed or 1))
    }
}
