package togglelambda

import app.ui.base.NavigatingComposeFragment
import viewmodel.CommSettingsShowHelp

/**
 * A settings screen's remembered click callback; kind 4 is the communication settings screen's
 * link button: it asks the store to open the device's notification settings.
 */
class ToggleLambda(private val kind: Int, private val fragment: NavigatingComposeFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        fragment.sendEventInViewScope(CommSettingsShowHelp)
    }
}
