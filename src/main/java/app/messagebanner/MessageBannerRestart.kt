/*
 * Keeps one MessageBanner call's arguments, so that invoking this object with a composer draws the
 * banner again; the Int given to invoke is ignored.
 */
package app.messagebanner

import com.obrolio.android.core.ui.util.Text

/**
 * Restarts [MessageBanner] with the values it resolved, when its scope is recomposed on its own.
 */
class MessageBannerRestart(
    val onCloseClicked: () -> Unit,
    val modifier: k0.o_2?,
    val minWidth: Long,
    val maxWidth: Long,
    val isDismissable: Boolean,
    val isScrollable: Boolean,
    val onSecondaryClicked: (() -> Unit)?,
    val footerState: B.H0_2?,
    val salonState: Text?,
    val content: g0.a_2,
    val changed: Int,
    val changedFlags: Int,
) : (Y.l, Int) -> Unit {
    override fun invoke(composer: Y.l, unusedChanged: Int) {
        // changed gets its lowest bit set before Y.d_2.b0, while changedFlags is passed as stored,
        // unlike in the sticky-bottom restart.
        MessageBanner(
            onCloseClicked, modifier, minWidth, maxWidth, isDismissable, isScrollable, onSecondaryClicked,
            footerState, salonState, content, composer, Y.d_2.b0(changed or 1), changedFlags,
        )
    }
}
