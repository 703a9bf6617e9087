/*
 * Routes the complete-profile screen's callbacks and view-model actions to the fragment. The
 * branch index fixed at construction decides how each argument is cast and handled. Branch 0 takes
 * SalonBaseState actions, as fed by collectCompleteProfileState, and either closes the screen or
 * shows a banner. The other branches wrap UI input into view-model events and send them with
 * sendEventInViewScope.
 */
package app.signin

import account.CompleteProfileBack
import account.CompleteProfileError
import account.CompleteProfileHome
import app.signin2.AnnotatedClickableTextClicked
import app.signin2.AnnotatedClickableTextClicked2
import app.signin2.EmailOptInToggled
import app.signin2.SalonBaseState
import app.signin2.TextFieldUpdated
import app.ui.base.NavigatingComposeFragment
import com.obrolio.android.account.R
import com.obrolio.android.account.ui.fragment.CompleteProfileFragment
import account.profile.CompleteProfileTextFieldData
import accountfragment.closeScreen
import accountfragment.showBanner
import kotlin.NoWhenBranchMatchedException

class CompleteProfileEventHandler(val fragment: CompleteProfileFragment, val branch: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (branch) {
            0 -> {
                val e = event as SalonBaseState;
                val host = fragment
                if (e == CompleteProfileHome) {
                    // The profile is complete: the screen is left for the app.
                    closeScreen(host)
                } else if (e == CompleteProfileBack) {
                    // Back leaves the screen the same way a completed profile does, and asks for
                    // no confirmation here.
                    closeScreen(host)
                } else if (e == CompleteProfileError) {
                    val message = host.getString(R.string.error_general)
                    host.showBanner(R.drawable.ic_dexter_error, message)
                } else {
                    // Any other SalonBaseState is rejected with NoWhenBranchMatchedException, so a
                    // new action type needs its own case here.
                    throw NoWhenBranchMatchedException()
                }
            }

            1 -> {
                val enabled = event as Boolean
                val target = fragment
                NavigatingComposeFragment.sendEventInViewScope(target, EmailOptInToggled(enabled))
            }

            2 -> {
                val clicked = event as AnnotatedClickableTextClicked;
                val target = fragment
                // The click is rebuilt as the view model's event type and carries only its
                // clickableAnnotatedString.
                NavigatingComposeFragment.sendEventInViewScope(target, AnnotatedClickableTextClicked2(clicked.clickableAnnotatedString))
            }

            else -> {
                // Branch 3 and every other index, including negative ones, treat the argument as
                // text-field data.
                val data = event as CompleteProfileTextFieldData;
                val target = fragment
                val update = TextFieldUpdated(data)
                NavigatingComposeFragment.sendEventInViewScope(target, update)
            }
        }
    }
}
