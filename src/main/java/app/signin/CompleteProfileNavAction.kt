package app.signin

import account.CompleteProfileBackClicked
import account.CompleteProfileButtonClicked
import account.CompleteProfileDismissed
import account.CompleteProfileErrorDismissed
import account.CompleteProfileRetry
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

/**
 * Branches 0 and 1 both send CompleteProfileButtonClicked; 2 sends back, 3 dismissed, 4 error
 * dismissed, and any other value sends CompleteProfileRetry.
 */
class CompleteProfileNavAction(val fragment: CompleteProfileFragment, val branch: Int) : () -> Unit {
    override fun invoke(): Unit =
        when (branch) {
            0 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, CompleteProfileButtonClicked)
            }

            1 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, CompleteProfileButtonClicked)
            }

            2 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, CompleteProfileBackClicked)
            }

            3 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, CompleteProfileDismissed)
            }

            4 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, CompleteProfileErrorDismissed)
            }

            else -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, CompleteProfileRetry)
            }
        }
}
