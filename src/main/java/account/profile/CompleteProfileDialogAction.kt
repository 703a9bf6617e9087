package account.profile

import app.dialog.ConfirmationDialogBase
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment

/**
 * The complete-profile dialog's buttons, picked by [kind]: 11 sends the dialog's primary event,
 * 12 its secondary event (the kinds of ActionLambda that the screen constructs).
 */
class CompleteProfileDialogAction(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            11 -> {
                val fragment = first as CompleteProfileFragment
                val state = second as ConfirmationDialogBase
                NavigatingComposeFragment.sendEventInViewScope(fragment, state.primaryEvent!!)
                return Unit
            }
            else -> {
                val fragment = first as CompleteProfileFragment
                val event = second!!
                NavigatingComposeFragment.sendEventInViewScope(fragment, event)
                return Unit
            }
        }
    }
}
