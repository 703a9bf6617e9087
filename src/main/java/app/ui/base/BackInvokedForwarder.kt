/*
 * Implements the platform back-invoked callback by casting the stored target according to an
 * integer code and calling that target's back method.
 */
package app.ui.base

import android.window.OnBackInvokedCallback
import app.back.BackHandler
import app.compat.CompatDelegate

/** Forwards a back invocation to [target], chosen by [kind]. */
class BackInvokedForwarder(
    private val kind: Int,
    private val target: Any,
) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        // Codes 0, 1 and 2 expect a DebuggerDialogFragment, CompatDelegate and Runnable; any other
        // code expects a BackHandler, and a wrong target type throws ClassCastException.
        when (kind) {
            0 -> (target as DebuggerDialogFragment).handleBackPress()
            1 -> (target as CompatDelegate).onBackPressed()
            2 -> (target as Runnable).run()
            else -> (target as BackHandler).handleBack()
        }
    }
}
