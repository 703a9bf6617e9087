/*
 * Sends one fixed UiAction through sendAction each time it is invoked, chosen by kind: 0 cancels
 * the check-in, 1 dismisses the error card, 2 reloads, 3 views the wait list, and any other value
 * dismisses the banner.
 */
package app.checkin.ui2

import app.checkin8.CancelCheckInAction
import app.checkin8.DismissBannerAction
import app.checkin8.ErrorCardDismissAction
import app.checkin8.ReloadAction
import app.checkin8.ViewWaitListAction
import app.checkin8.UiAction

class SendActionClick(
    val kind: Int,
    val sendAction: (UiAction) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> sendAction.invoke(CancelCheckInAction)
            1 -> sendAction.invoke(ErrorCardDismissAction)
            2 -> sendAction.invoke(ReloadAction)
            3 -> sendAction.invoke(ViewWaitListAction)
            else -> sendAction.invoke(DismissBannerAction)
        }
    }

}
