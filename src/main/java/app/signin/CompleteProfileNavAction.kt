/*
 * Maps each complete-profile button or dialog callback to one fixed view-model event. The event is
 * picked by the branch index given at construction and is sent on every call through
 * sendEventInViewScope on the stored fragment.
 */
package app.signin

import app.signin2.AccountChanged
import app.signin2.ResetAlert
import app.signin2.SubmitCompleteProfile
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

/**
 * Branches 0 and 1 both submit the form; 2 (back) raises the exit alert, 3 and 4 (alert or error
 * dismissed) clear the alert, and any other value submits again.
 */
class CompleteProfileNavAction(val fragment: CompleteProfileFragment, val branch: Int) : () -> Unit {
    /**
     * Keeps no state between calls, so invoking the same instance twice sends its event twice, for
     * example two SubmitCompleteProfile events from branch 0.
     */
    override fun invoke(): Unit =
        when (branch) {
            0 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, SubmitCompleteProfile)
            }

            1 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, SubmitCompleteProfile)
            }

            2 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, AccountChanged)
            }

            3 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, ResetAlert)
            }

            4 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, ResetAlert)
            }

            else -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, SubmitCompleteProfile)
            }
        }
}
