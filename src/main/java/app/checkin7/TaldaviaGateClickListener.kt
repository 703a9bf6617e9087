/*
 * Click callback for the gate screen: kind 0 sends the gate-closed event in the fragment's view
 * scope, and any other kind sends the opt-in-clicked event, as the sticky button does.
 */
package app.checkin7

import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.home.ui.fragment.TaldaviaGateFragment
import homeactions.SweepstakesGateClosed
import homeactions.SweepstakesOptInClicked

class TaldaviaGateClickListener(
    val fragment: TaldaviaGateFragment,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> NavigatingComposeFragment.sendEventInViewScope(fragment, SweepstakesGateClosed)
            else -> NavigatingComposeFragment.sendEventInViewScope(fragment, SweepstakesOptInClicked)
        }
    }
}
