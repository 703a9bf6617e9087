/*
 * Stores every argument of one BannerWithStickyBottom call, so the banner can be drawn again by
 * invoking this object with a composer. The Int that invoke receives is ignored, and the stored
 * flags are passed back instead.
 */
package app.messagebanner

import com.obrolio.android.core.ui.util.Text

/**
 * Restarts [BannerWithStickyBottom] with the values it resolved.
 */
class BannerWithStickyBottomRestart(
    val onCloseClicked: () -> Unit,
    val modifier: k0.o_2?,
    val minWidth: Long,
    val maxWidth: Long,
    val bannerAlignment: k0.c_2?,
    val isDismissable: Boolean,
    val isScrollable: Boolean,
    val isSticky: Boolean,
    val onSecondaryClicked: (() -> Unit)?,
    val footerState: B.H0_2?,
    val showCloseButton: Boolean,
    val salonState: Text?,
    val stickyBottomContent: g0.a_2,
    val content: g0.a_2,
    val changed: Int,
    val changedFlags: Int,
    val changedFlags2: Int,
) : (Y.l, Int) -> Unit {
    override fun invoke(composer: Y.l, unusedChanged: Int) {
        // Only changed gets its lowest bit set; changedFlags goes through Y.d_2.b0 unchanged, and
        // changedFlags2 is passed exactly as stored.
        BannerWithStickyBottom(
            onCloseClicked, modifier, minWidth, maxWidth, bannerAlignment, isDismissable, isScrollable, isSticky,
            onSecondaryClicked, footerState, showCloseButton, salonState, stickyBottomContent, content, composer,
            Y.d_2.b0(changed or 1), Y.d_2.b0(changedFlags), changedFlags2,
        )
    }
}
