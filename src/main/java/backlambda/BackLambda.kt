package backlambda

import app.ui.base.NavigatingComposeFragment

/** A settings screen's back button: leaves the screen as the system back does. [kind] names the screen. */
class BackLambda(private val kind: Int, private val fragment: NavigatingComposeFragment) : () -> Unit {
    override fun invoke() {
        fragment.onBackPressedDispatcher.onBackPressed()
    }
}
