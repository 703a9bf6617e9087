/*
 * Re-runs the StatusRow composable with the status state it captured.
 */
package statusrow

import androidx.compose.runtime.Composer
import runtime.ComposeUtils.updateChangedFlags
import app.helpers.AppHelpers

/** Restarts StatusRow (kind 8) with the captured state. */
class StatusRowRestart(private val changed: Int, private val kind: Int, private val state: status.StatusState) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, p1: Int) {
        // The captured flags get their lowest bit set; p1 is ignored.
        AppHelpers.StatusRow(state, composer, updateChangedFlags(changed or 1))
    }
}
