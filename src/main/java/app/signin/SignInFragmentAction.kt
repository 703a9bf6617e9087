/*
 * Sends SignInCompleteEvent for branch 0 and SignInCancelEvent for any other index, through
 * sendEventInViewScope on the stored sign-in fragment; the index is fixed when the action is
 * built.
 */
package app.signin

import app.signin2.SignInCancelEvent
import app.signin2.SignInCompleteEvent
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.ui.fragment.SignInFragment

class SignInFragmentAction(val fragment: SignInFragment, val branch: Int) : () -> Unit {
    override fun invoke(): Unit =
        when (branch) {
            0 -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, SignInCompleteEvent)
            }

            else -> {
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, SignInCancelEvent)
            }
        }
}
