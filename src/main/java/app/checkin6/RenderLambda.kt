/*
 * Holds three untyped arguments, a changed bitmask and a selector, so one Function2<Composer, Int,
 * Unit> class can re-invoke any of six composables. invoke casts the arguments to the types the
 * chosen composable expects and passes changed with bit 1 set through updateChangedFlags.
 */
package app.checkin6

import app.ui.compose.ActionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import appclose.AppCloseAction
import banner.UrgentBannerCard
import app.signin.HomeEventCallback
import cards.CardState
import cards.NoticeState
import app.checkin.ui2.CheckInScreen
import dialog.ConfirmationDialog
import links.NoticeUrlHandler
import support.NoticeContent
import support.SupportCard
import app.security.UiSupport
import waitlist.WaitListCard

internal class RenderLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val changed: Int,
    val selector: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Casts to function types check only the arity, so a lambda with the wrong parameter types
     * fails only when it is called. A wrong plain type throws ClassCastException at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, int: Int) {
        // Selectors 0 to 4 pick fixed composables, and any other value falls through to
        // NoticeContent. The order of first, second and third must match the chosen branch.
        when (selector) {
            0 -> ConfirmationDialog(
                first as ActionLambda,
                second as (Any?) -> Unit,
                third as UiSupport,
                composer,
                updateChangedFlags(changed or 1)
            )
            1 -> SupportCard(
                first as CardState,
                second as () -> Unit,
                third as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
            // UrgentBannerCard and WaitListCard take the click lambda first and the state second,
            // the reverse of SupportCard.
            2 -> UrgentBannerCard(
                first as () -> Unit,
                second as UrgentBanner,
                third as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
            3 -> WaitListCard(
                first as () -> Unit,
                second as WaitListState,
                third as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
            // The second and third arguments are both HomeEventCallback, so swapping them still
            // compiles and casts without error.
            4 -> CheckInScreen(
                first as AppCloseAction,
                second as HomeEventCallback,
                third as HomeEventCallback,
                composer,
                updateChangedFlags(changed or 1)
            )
            else -> NoticeContent(
                first as NoticeUrlHandler,
                second as NoticeState,
                third as Modifier,
                composer,
                updateChangedFlags(changed or 1)
            )
        }
    }
}
