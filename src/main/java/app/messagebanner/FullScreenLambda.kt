/*
 * Captures the full argument list of one FullScreenMessageBanner call so it can be replayed as a
 * plain (Composer, Int) function. The Int passed to invoke is never read; the change flags come
 * from the captured fields instead.
 */
package app.messagebanner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.salon.SalonState
import app.ui.FooterState

/** Recomposes [FullScreenMessageBanner] with its captured arguments. */
class FullScreenLambda(
    val onCloseClicked: () -> Unit,
    val modifier: Modifier,
    val minWidth: Long,
    val maxWidth: Long,
    val alignment: Alignment,
    val isCloseEnabled: Boolean,
    val isDismissable: Boolean,
    val isScrollable: Boolean,
    val onSecondaryClicked: (() -> Unit)?,
    val footerState: FooterState,
    val isSticky: Boolean,
    val salonState: SalonState,
    val stickyBottomContent: ComposableLambda,
    val content: ComposableLambda,
    val flags: Int,
    val extraFlags: Int,
    val lastFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Arguments go in the order they were captured. flags gets its lowest bit set before
        // updateChangedFlags, extraFlags goes through updateChangedFlags unchanged, and lastFlags
        // is forwarded as is.
        FullScreenMessageBanner(
            onCloseClicked,
            modifier,
            minWidth,
            maxWidth,
            alignment,
            isCloseEnabled,
            isDismissable,
            isScrollable,
            onSecondaryClicked,
            footerState,
            isSticky,
            salonState,
            stickyBottomContent,
            content,
            composer,
            updateChangedFlags(flags or 1),
            updateChangedFlags(extraFlags),
            lastFlags
        )
    }
}
