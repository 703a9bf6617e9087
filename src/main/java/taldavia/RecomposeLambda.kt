package taldavia

import androidx.compose.runtime.Composer
import com.obrolio.android.home.ui.fragment.TaldaviaEntryFormFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import gatestate.GateState
import runtime.ComposeUtils
import viewstate.EntryFormState

/**
 * Restart lambda of the sweepstakes screens: kind 17 replays the entry form's content, any other
 * kind the gate's, with the saved state.
 */
class RecomposeLambda(
    private val changed: Int,
    private val kind: Int,
    private val fragment: Any,
    private val state: Any?,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        val restartFlags = ComposeUtils.updateChangedFlags(changed or 1)
        when (kind) {
            17 -> (fragment as TaldaviaEntryFormFragment).content(state as EntryFormState, composer, restartFlags)
            else -> (fragment as TaldaviaGateFragment).content(state as GateState, composer, restartFlags)
        }
    }
}
